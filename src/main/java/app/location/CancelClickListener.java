/*
 * Dialog button handler that cancels the dialog, then asks LocationDetails.showAdThenStart to move
 * on to StartActivity for the given screen.
 */
package app.location;

import android.content.DialogInterface;

import com.ralrivex.calldetails.Location.LocationDetails;
import com.ralrivex.calldetails.StartActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final LocationDetails details;

    public CancelClickListener(LocationDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        LocationDetails.showAdThenStart(details, StartActivity.class, false);
    }
}
