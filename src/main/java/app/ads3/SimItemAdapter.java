package app.ads3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrivex.calldetails.R;

import java.util.ArrayList;

/**
 * Shows each SimItem's name and number as the two lines of R.layout.simci, reusing recycled rows.
 */
public class SimItemAdapter extends ArrayAdapter<SimItem> {
    public SimItemAdapter(Context context, ArrayList<SimItem> list) {
        super(context, R.layout.simci, list);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        SimItem user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflated with attachToRoot false because the list attaches the row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.simci, parent, false);
        }
        // Lookup view for data population
        TextView tvName =  convertView.findViewById(R.id.SIMfirstLine);
        TextView tvHome =  convertView.findViewById(R.id.SIMsecondLine);
        // Populate the data into the template view using the data object
        tvName.setText(user.name);

        // A null or empty number both show "-", so the second line never keeps text from a
        // recycled row.
        if(user.number!=null)
        {
            if(user.number.equals("")) tvHome.setText("-");
            else
                tvHome.setText(user.number);
        }
        else tvHome.setText("-");


        // Return the completed view to render on screen
        return convertView;
    }
}
