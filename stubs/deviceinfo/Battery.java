package deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

// Stand-in for a device-information library's battery reader (no registry serves it): reads the
// sticky ACTION_BATTERY_CHANGED broadcast once, when built.
public class Battery {

    /** Level in %. */
    public int percent;
    /** Whether the battery is charging (or full while plugged in). */
    public boolean charging;
    /** Health as text. */
    public String health;
    /** Technology, e.g. "Li-ion". */
    public String technology;
    /** Temperature in degrees C. */
    public float temperature;
    /** Voltage in mV. */
    public int voltage;
    /** Charging source as text. */
    public String chargingSource;

    public Battery(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // No sticky broadcast yet: every value takes its default.
        if (intent == null) {
            intent = new Intent();
        }
        percent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            case BatteryManager.BATTERY_HEALTH_GOOD: health = "Good"; break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: health = "Overheat"; break;
            case BatteryManager.BATTERY_HEALTH_DEAD: health = "Dead"; break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: health = "Over voltage"; break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: health = "Failure"; break;
            case BatteryManager.BATTERY_HEALTH_COLD: health = "Cold"; break;
            default: health = "Unknown";
        }
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            case BatteryManager.BATTERY_PLUGGED_AC: chargingSource = "AC"; break;
            case BatteryManager.BATTERY_PLUGGED_USB: chargingSource = "USB"; break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: chargingSource = "Wireless"; break;
            default: chargingSource = "Unknown";
        }
    }
}
