/*
 * Robolectric tests for the screens behind the call-details menu: number lookup by series with the
 * map hand-off, SIM, audio and network info lists filled from shadowed system services, and the
 * operator list to codes to details to website chain. Service shadows are set on controller.get()
 * before setup(), because the screens read those values while they are created. assertRows reads
 * list rows through the adapter; row() scrolls a RecyclerView and requires the row to be fully
 * laid out and on screen.
 */
package com.ralrivex.calldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carrier.CarrierData;
import app.location.MapActivity;

import com.ralrivex.calldetails.activity.DetailDataActivity;
import com.ralrivex.calldetails.activity.ListActivity;
import com.ralrivex.calldetails.activity.SimActivity;
import com.ralrivex.calldetails.activity.WebActivity;
import com.ralrivex.calldetails.callinfo.AudioManagerActivity;
import com.ralrivex.calldetails.callinfo.CallerinfoActivity;
import com.ralrivex.calldetails.callinfo.SimInfoActivity;
import com.ralrivex.calldetails.searchuser.Search_user_activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallDetailsScreensTest {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The next started activity, checked to be cls. */
    private static Intent next(Class<?> cls) {
        // If nothing was started, getComponent() on null fails the test with a
        // NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertRows(Activity activity, String... values) {
        ListView list = activity.findViewById(R.id.lvInfo);
        assertEquals(values.length, list.getAdapter().getCount());
        for (int i = 0; i < values.length; i++) {
            // getView(i, null, list) inflates a fresh row from the adapter rather than the
            // on-screen one, and its SIMsecondLine text is compared.
            assertEquals(values[i], text(list.getAdapter().getView(i, null, list).findViewById(R.id.SIMsecondLine)));
        }
    }

    /** The row at position as the activity lays it out on screen, scrolled to as a user would. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll; idling runs the layout, without which
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        // The row must be visible, have a non-zero height and end within the list's height, so a
        // clipped row fails.
        assertTrue(view.isShown() && view.getHeight() > 0 && view.getBottom() <= list.getHeight());
        return view;
    }

    @Test
    public void numberShowsOperatorAndCircleAndMapOpensIt() {
        Search_user_activity activity = Robolectric.buildActivity(Search_user_activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etNumber)).setText("9825012345");
        activity.findViewById(R.id.btSearch).performClick();
        assertEquals("Vodafone", text(activity.findViewById(R.id.tvOperator)));
        assertEquals("Gujarat Telecom Region", text(activity.findViewById(R.id.tvCircle)));

        activity.findViewById(R.id.btMap).performClick();
        assertEquals("Gujarat Telecom Region", next(MapActivity.class).getStringExtra("stateName"));
    }

    @Test
    public void emptyNumberIsRefusedAndUnknownSeriesSaysSo() {
        Search_user_activity activity = Robolectric.buildActivity(Search_user_activity.class).setup().get();
        activity.findViewById(R.id.btSearch).performClick();
        // An empty field only raises the toast and leaves the operator text empty.
        assertEquals("Enter a 10-digit mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity.findViewById(R.id.tvOperator)));

        ((EditText) activity.findViewById(R.id.etNumber)).setText("1234567890");
        activity.findViewById(R.id.btSearch).performClick();
        // An unknown series is reported by its first four digits, and the Map button is disabled
        // for it.
        assertEquals("Series 1234 is not in the list", text(activity.findViewById(R.id.tvOperator)));
        assertFalse(activity.findViewById(R.id.btMap).isEnabled());
    }

    @Test
    public void mapOfPunjabOpensItsPoint() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("stateName", "Punjab Telecom Region");
        // Only create() is run: MapActivity starts the geo intent and finishes inside onCreate,
        // putting the region's point at 30.79,76.78.
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).create().get();
        Intent geo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertTrue(geo.getDataString().startsWith("geo:30.79,76.78?q="));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void simDetailsShowTheSimValues() {
        ActivityController<SimInfoActivity> controller = Robolectric.buildActivity(SimInfoActivity.class);
        TelephonyManager telephony = controller.get().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimOperatorName("Airtel");
        shadowOf(telephony).setSimOperator("40410");
        // An empty country ISO is expected as "-", and SIM_STATE_READY as "Ready", in the rows
        // name, operator, ISO, state.
        shadowOf(telephony).setSimCountryIso("");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        SimInfoActivity activity = controller.setup().get();
        assertRows(activity, "Airtel", "40410", "-", "Ready");
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void audioManagerShowsRingerModeAndVolumes() {
        ActivityController<AudioManagerActivity> controller = Robolectric.buildActivity(AudioManagerActivity.class);
        AudioManager audio = controller.get().getSystemService(AudioManager.class);
        // One maximum of 10 covers every stream, so each volume row reads "n/10", and the vibrate
        // ringer mode reads "Vibrate".
        shadowOf(audio).setStreamMaxVolume(10);
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        audio.setStreamVolume(AudioManager.STREAM_RING, 1, 0);
        audio.setStreamVolume(AudioManager.STREAM_VOICE_CALL, 2, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 4, 0);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
        AudioManagerActivity activity = controller.setup().get();
        assertRows(activity, "Vibrate", "1/10", "2/10", "3/10", "4/10", "5/10");
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void callerInfoShowsTheNetworkValues() {
        ActivityController<CallerinfoActivity> controller = Robolectric.buildActivity(CallerinfoActivity.class);
        TelephonyManager telephony = controller.get().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkOperatorName("Jio");
        shadowOf(telephony).setNetworkOperator("405857");
        shadowOf(telephony).setNetworkCountryIso("");
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // The expected rows run name, operator, ISO, type, roaming: empty ISO gives "-", GSM gives
        // "GSM", and roaming true gives "Yes".
        shadowOf(telephony).setIsNetworkRoaming(true);
        CallerinfoActivity activity = controller.setup().get();
        assertRows(activity, "Jio", "405857", "-", "GSM", "Yes");
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.llNativeAds)).getChildCount());
    }

    @Test
    public void operatorTapListsItsCodesThenDetailsThenItsSite() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // Row 6 of the operator list; tapping it sets the selected operator, and the same index
        // picks operatorUrls[6] below.
        row(list.findViewById(R.id.simList), 6).findViewById(R.id.list).performClick();
        assertEquals("Jio", CarrierData.selectedOperator);
        // Seven seconds covers the wait before SimActivity is started.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        SimActivity sim = Robolectric.buildActivity(SimActivity.class, next(SimActivity.class)).setup().get();
        RecyclerView codes = sim.findViewById(R.id.rvCodes);
        String[] jio = sim.getResources().getStringArray(R.array.jio);
        // Rows 0, 3 and 6 hold ads, and the data index skips them as i - i/3 - 1: row 1 maps to 0,
        // 2 to 1, 4 to 2, 5 to 3, 7 to 4 and 8 to 5.
        for (int i = 0; i < 9; i++) {
            View view = row(codes, i);
            if (i % 3 == 0) {
                assertEquals(1, ((ViewGroup) view.findViewById(R.id.native_banner_ad_container)).getChildCount());
            } else {
                assertEquals(CarrierData.menuTitles[i - i / 3 - 1], text(view.findViewById(R.id.text)));
                assertEquals(jio[i - i / 3 - 1], text(view.findViewById(R.id.detail)));
            }
        }

        sim.findViewById(R.id.btCallDetails).performClick();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        DetailDataActivity detail = Robolectric.buildActivity(DetailDataActivity.class, next(DetailDataActivity.class))
                .setup().get();
        // The details screen takes its action bar title from the selected operator.
        assertEquals("Jio", detail.getSupportActionBar().getTitle());

        detail.findViewById(R.id.bt_link).performClick();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(WebActivity.class)).setup().get();
        assertEquals(CarrierData.operatorUrls[6], shadowOf(web.webView).getLastLoadedUrl());

        // Home in the action bar finishes each screen it is clicked on.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }
}
