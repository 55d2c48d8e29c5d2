/*
 * Dialog button handler that opens the system location source settings, using the details activity
 * as context; it does not dismiss the dialog itself.
 */
package app.location;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralrivex.calldetails.Location.LocationDetails;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final LocationDetails details;

    public LocationSettingsClickListener(LocationDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        details.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
