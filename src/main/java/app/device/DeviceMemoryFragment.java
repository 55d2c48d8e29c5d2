/*
 * Fragment that fills labelled text views with memory figures when its view is created. Total RAM
 * comes from a Memory object, scaled to the largest unit that fits. Storage totals and free space
 * come from the same object, in gigabytes, while used and free RAM come from the system
 * ActivityManager. Values are read once and not refreshed.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrivex.calldetails.R;

import deviceinfo.Memory;

import java.text.DecimalFormat;
import java.util.Locale;

public class DeviceMemoryFragment extends Fragment {

    public TextView totalRam, usedRam, freeRam, totalInternal, freeInternal, totalExternal, freeExternal;

    /**
     * Divides by 1024³ and rounds to two decimals through text. Locale.US keeps a dot separator so
     * Float.valueOf can parse the text back. For 1610612736 bytes this gives 1.5, and
     * String.valueOf then prints 1.5, not 1.50.
     */
    public final float bytesToGb(long bytes) {
        return Float.valueOf(String.format(Locale.US, "%.2f", bytes / (1024.0f * 1024.0f * 1024.0f)));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_second_device_info, container, false);

        Memory memoryInfo = new Memory(getActivity());

        totalRam = view.findViewById(R.id.total_ram);
        usedRam = view.findViewById(R.id.use_ram);
        freeRam = view.findViewById(R.id.free_ram);
        totalInternal = view.findViewById(R.id.total_ispace);
        freeInternal = view.findViewById(R.id.free_ispace);
        totalExternal = view.findViewById(R.id.total_espace);
        freeExternal = view.findViewById(R.id.free_espace);

        double bytes = memoryInfo.totalRam;
        long kilobyte = 1024;
        long megabyte = kilobyte * 1024;
        long gigabyte = megabyte * 1024;
        long terabyte = gigabyte * 1024;

        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // A unit is used only when the value exceeds one of it. For example, 3221225472 bytes is
        // 0.0029 TB, so it shows as 3.00 GB. Exactly 1073741824 bytes is not above 1 GB, so it
        // shows as 1024.00 MB.
        totalRam.setText(String.valueOf(
                (bytes/terabyte) > 1 ? decimalFormat.format((bytes/terabyte)).concat(" TB") :
                        (bytes/gigabyte) > 1 ?  decimalFormat.format((bytes/gigabyte)).concat(" GB") :
                                (bytes/megabyte) > 1 ?  decimalFormat.format((bytes/megabyte)).concat(" MB") :
                                        (bytes/kilobyte) > 1 ?  decimalFormat.format((bytes/kilobyte)).concat(" KB") : decimalFormat.format(bytes).concat(" Bytes")));


        totalInternal.setText(String.valueOf(bytesToGb(memoryInfo.totalInternal)) + " GB");
        freeInternal.setText(String.valueOf(bytesToGb(memoryInfo.freeInternal)) + " GB");
        totalExternal.setText(String.valueOf(bytesToGb(memoryInfo.totalExternal)) + " GB");
        freeExternal.setText(String.valueOf(bytesToGb(memoryInfo.freeExternal)) + " GB");

        // totalMem and availMem come from the system in bytes, separately from the Memory object
        // used for the total above.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        long availableMegs = mi.availMem / 1048576L;

        long percentAvail = mi.availMem / mi.totalMem;

        // Used RAM is the difference of the two. For example, 4 GiB total and 1.5 GiB available
        // shows as 2.5 GB.
        usedRam.setText(String.valueOf(bytesToGb(mi.totalMem - mi.availMem)) + " GB");
        freeRam.setText(String.valueOf(bytesToGb(mi.availMem)) + " GB");

        return view;
    }
}
