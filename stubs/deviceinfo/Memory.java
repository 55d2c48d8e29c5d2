package b.a.a.a.a;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

// Stand-in for a device-information library's memory reader (no registry serves it): reads total
// RAM from ActivityManager and storage sizes from StatFs once, when built. All values are bytes.
public class b_2 {

    /** Total RAM. */
    public long a;
    /** Free internal storage. */
    public long b;
    /** Total internal storage. */
    public long c;
    /** Free external storage. */
    public long d;
    /** Total external storage. */
    public long e;

    public b_2(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        a = memoryInfo.totalMem;
        StatFs internal = new StatFs(Environment.getDataDirectory().getPath());
        b = internal.getAvailableBytes();
        c = internal.getTotalBytes();
        StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
        d = external.getAvailableBytes();
        e = external.getTotalBytes();
    }
}
