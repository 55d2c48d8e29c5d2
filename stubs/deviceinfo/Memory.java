package deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

// Stand-in for a device-information library's memory reader (no registry serves it): reads total
// RAM from ActivityManager and storage sizes from StatFs once, when built. All values are bytes.
public class Memory {

    /** Total RAM. */
    public long totalRam;
    /** Free internal storage. */
    public long freeInternal;
    /** Total internal storage. */
    public long totalInternal;
    /** Free external storage. */
    public long freeExternal;
    /** Total external storage. */
    public long totalExternal;

    public Memory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        totalRam = memoryInfo.totalMem;
        StatFs internal = new StatFs(Environment.getDataDirectory().getPath());
        freeInternal = internal.getAvailableBytes();
        totalInternal = internal.getTotalBytes();
        StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
        freeExternal = external.getAvailableBytes();
        totalExternal = external.getTotalBytes();
    }
}
