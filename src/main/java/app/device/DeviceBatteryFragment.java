/*
 * Fragment that reads a Battery snapshot once when its view is created. It writes percent, health,
 * charge state, technology, temperature and voltage into labelled text views and sets a seek bar
 * to the level. Nothing refreshes the values afterwards, so they stay as they were at creation.
 */
package app.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrivex.calldetails.R;

import deviceinfo.Battery;

public class DeviceBatteryFragment extends Fragment {

    public SeekBar batterySeekBar;
    public TextView batteryPercent, batteryHealth, batteryStatus, batteryTech, batteryTemp, batteryVolt, batteryTime;

    public Battery batteryInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_first_device_info, container, false);

        // A new Battery is built from the host activity on every view creation.
        batteryInfo = new Battery(getActivity());

        batterySeekBar = view.findViewById(R.id.battery_seekbar);
        batteryPercent = view.findViewById(R.id.battery_per);
        batteryHealth = view.findViewById(R.id.b_health);
        batteryStatus = view.findViewById(R.id.b_status);
        batteryTech = view.findViewById(R.id.b_tech);
        batteryTemp = view.findViewById(R.id.b_temp);
        batteryVolt = view.findViewById(R.id.b_volt);
        batteryTime = view.findViewById(R.id.b_time);

        // Any exception from reading the battery fields or setting text is printed and swallowed.
        // Labels set before it keep their values, and the view is still returned.
        try {

            batteryPercent.setText(String.valueOf(batteryInfo.percent) + "%");
            // The seek bar position is the raw percent, so it matches the label only when the
            // bar's max is 100.
            batterySeekBar.setProgress(batteryInfo.percent);
            // the seek bar only displays the level, so touches are consumed
            batterySeekBar.setOnTouchListener(new SeekBar.OnTouchListener(){
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            batteryHealth.setText(batteryInfo.health);
            if (batteryInfo.charging) {
                // For example, a chargingSource of USB shows as Charging (USB).
                batteryStatus.setText("Charging (" + batteryInfo.chargingSource + ")");
            } else {
                batteryStatus.setText("Discharging");
            }
            batteryTech.setText(batteryInfo.technology);
            // Casting to int truncates, so 31.8 shows as 31.
            batteryTemp.setText(String.valueOf((int)batteryInfo.temperature));
            batteryVolt.setText(String.valueOf(batteryInfo.voltage));
            batteryTime.setText(String.valueOf(batteryInfo.temperature));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
