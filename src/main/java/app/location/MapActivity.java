/*
 * Turns a telecom region name from the "stateName" extra into a latitude and longitude, then
 * launches a geo: view intent for an external map app and finishes itself. The region is matched
 * through an if-else chain of fixed names, one of which picks among several points at random. Any
 * name that matches none of them gets a fallback point.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import app.common.util.text.StringFormatter;

import com.ralrivex.calldetails.R;

import java.util.Random;

public class MapActivity extends Activity {
    /**
     * Every branch below assigns both values, so these initial coordinates are always replaced
     * before the URI is built.
     */
    public double latitude = 21.1702, longitude = 72.8311;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map1);
        TextView t = findViewById(R.id.header1);

        getFragmentManager().findFragmentById(R.id.map);
        Intent intent = getIntent();
        // Only this first test calls equalsIgnoreCase on the extra directly; every later test goes
        // through StringFormatter.extraMatches with the same key and a region name.
        if (intent.getStringExtra("stateName").equalsIgnoreCase("Andhra Pradesh Telecom Region")) {
            Random ran = new Random();
            // nextInt(6) gives 0 through 5. Values 0 to 4 each have their own case and 5 falls to
            // default, so each of the six points has an equal chance.
            int reg = ran.nextInt(6);
            switch (reg) {
                case 0:
                    latitude = 14.4426;
                    longitude = 79.9865;
                    break;
                case 1:
                    latitude = 13.2172;
                    longitude = 79.1003;
                    break;
                case 2:
                    latitude = 16.5062;
                    longitude = 80.6480;
                    break;
                case 3:
                    latitude = 16.3067;
                    longitude = 80.4365;
                    break;
                case 4:
                    latitude = 17.9689;
                    longitude = 79.5941;
                    break;
                default:
                    latitude = 16.50;
                    longitude = 80.64;
            }
        } else if (StringFormatter.extraMatches(this, "stateName", "WestBengal Telecom Region")) {
            // Several regions share a point: this pair repeats for the Kolkata entry, Mumbai
            // matches Maharashtra, and both Uttar Pradesh names use the same values.
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (StringFormatter.extraMatches(this, "stateName", "Uttar Pradesh(W) & Uttarakhand Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (StringFormatter.extraMatches(this, "stateName", "Uttar Pradesh(E) Telecom Region")) {
            latitude = 26.85;
            longitude = 80.91;
        } else if (StringFormatter.extraMatches(this, "stateName", "TamilNadu Telecom Region")) {
            latitude = 13.09;
            longitude = 80.27;
        } else if (StringFormatter.extraMatches(this, "stateName", "Rajasthan Telecom Region")) {
            latitude = 26.5727;
            longitude = 73.8390;
        } else if (StringFormatter.extraMatches(this, "stateName", "Punjab Telecom Region")) {
            latitude = 30.79;
            longitude = 76.78;
        } else if (StringFormatter.extraMatches(this, "stateName", "Orissa Telecom Region")) {
            latitude = 20.15;
            longitude = 85.50;
        } else if (StringFormatter.extraMatches(this, "stateName", "NorthEastIndia Telecom Region")) {
            latitude = 26.00;
            longitude = 92.70;
        } else if (StringFormatter.extraMatches(this, "stateName", "Mumbai  Telecom Region")) {
            latitude = 18.9750;
            longitude = 72.8258;
        } else if (StringFormatter.extraMatches(this, "stateName", "Maharashtra Telecom Region")) {
            latitude = 18.9750;
            longitude = 72.8258;
        } else if (StringFormatter.extraMatches(this, "stateName", "Madhya Pradesh & Chhattisgarh Telecom  Region")) {
            latitude = 23.25;
            longitude = 77.417;
        } else if (StringFormatter.extraMatches(this, "stateName", "Kolkata Telecom Region")) {
            latitude = 22.5667;
            longitude = 88.3667;
        } else if (StringFormatter.extraMatches(this, "stateName", "Kerala Telecom Region")) {
            latitude = 8.5074;
            longitude = 76.9730;
        } else if (StringFormatter.extraMatches(this, "stateName", "Karnataka Telecom Region")) {
            latitude = 12.9702;
            longitude = 77.5603;
        } else if (StringFormatter.extraMatches(this, "stateName", "Jammu&Kashmir Telecom Region")) {
            latitude = 33.45;
            longitude = 76.24;
        } else if (StringFormatter.extraMatches(this, "stateName", "Himachal Pradesh Telecom Region")) {
            latitude = 31.1033;
            longitude = 77.1722;
        } else if (StringFormatter.extraMatches(this, "stateName", "Haryana Telecom Region")) {
            latitude = 30.73;
            longitude = 76.78;
        } else if (StringFormatter.extraMatches(this, "stateName", "Gujarat Telecom Region")) {
            latitude = 23.2167;
            longitude = 72.6833;
        } else if (StringFormatter.extraMatches(this, "stateName", "Delhi Telecom Region")) {
            latitude = 28.6139;
            longitude = 77.2090;
        } else if (StringFormatter.extraMatches(this, "stateName", "Chennai Telecom Region")) {
            latitude = 13.0827;
            longitude = 80.2707;
        } else if (StringFormatter.extraMatches(this, "stateName", "Bihar & Jharkhand Telecom Region")) {
            latitude = 25.37;
            longitude = 85.13;
        } else if (StringFormatter.extraMatches(this, "stateName", "Assam Telecom Region")) {
            latitude = 26.14;
            longitude = 91.77;
        } else {
            // Reached when no region name matches; falls back to a single fixed point.
            latitude = 21.0;
            longitude = 78.0;

        }
        // Builds geo:LAT,LNG?q=LAT,LNG(label)&z=16 and encodes only the query point and label. For
        // Assam, 26.14 and 91.77 with the label Assam Telecom Region give
        // geo:26.14,91.77?q=26.14%2C91.77(Assam%20Telecom%20Region)&z=16. The q part asks the map
        // to drop a labelled pin, and z=16 sets the zoom.
        StringBuilder geoUri = new StringBuilder("geo:").append(latitude).append(",").append(longitude).append("?q=")
                .append(Uri.encode(latitude + "," + longitude + "(" + intent.getStringExtra("stateName") + ")")).append("&z=16");
        Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri.toString()));
        // Hands the URI to whatever app handles ACTION_VIEW for geo: URIs; if none is installed,
        // startActivity throws ActivityNotFoundException.
        startActivity(mapIntent);
        // Finishing right after the launch keeps this activity off the back stack, so leaving the
        // map returns to the previous screen.
        MapActivity.this.finish();
    }
}
