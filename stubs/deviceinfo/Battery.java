package b.a.a.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

// Stand-in for a device-information library's battery reader (no registry serves it): reads the
// sticky ACTION_BATTERY_CHANGED broadcast once, when built.
public class a_2 {

    /** Level in %. */
    public int a;
    /** Whether the battery is charging (or full while plugged in). */
    public boolean b;
    /** Health as text. */
    public String c;
    /** Technology, e.g. "Li-ion". */
    public String d;
    /** Temperature in degrees C. */
    public float e;
    /** Voltage in mV. */
    public int f;
    /** Charging source as text. */
    public String g;

    public a_2(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // No sticky broadcast yet: every value takes its default.
        if (intent == null) {
            intent = new Intent();
        }
        a = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        b = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            case BatteryManager.BATTERY_HEALTH_GOOD: c = "Good"; break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: c = "Overheat"; break;
            case BatteryManager.BATTERY_HEALTH_DEAD: c = "Dead"; break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: c = "Over voltage"; break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: c = "Failure"; break;
            case BatteryManager.BATTERY_HEALTH_COLD: c = "Cold"; break;
            default: c = "Unknown";
        }
        d = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        e = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        f = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            case BatteryManager.BATTERY_PLUGGED_AC: g = "AC"; break;
            case BatteryManager.BATTERY_PLUGGED_USB: g = "USB"; break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: g = "Wireless"; break;
            default: g = "Unknown";
        }
    }
}
