/*
 * Robolectric tests that walk the app's screen flow: launch to splash, splash to the start screen
 * or the more-apps catalogue, the hub and its two menus, device location, and the interstitial
 * shown between screens. The main looper is paused, so time moves only when a test calls idle.
 * Navigation taps are checked by advancing the clock 7 s and then popping the next started intent
 * from the application shadow. The Geocoder shadow returns one fixed address, and the catalogue
 * tests serve their JSON and logos from a local HttpServer by pointing AdConfig's URLs at it.
 */
package com.ralrivex.calldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads4.AdConfig;

import com.ralrivex.calldetails.Bank.main2;
import com.ralrivex.calldetails.Location.LocationDetails;
import com.ralrivex.calldetails.activity.ListActivity;
import com.ralrivex.calldetails.callinfo.AudioManagerActivity;
import com.ralrivex.calldetails.callinfo.CallerinfoActivity;
import com.ralrivex.calldetails.callinfo.SimInfoActivity;
import com.ralrivex.calldetails.searchuser.Search_user_activity;
import com.ralrivex.calldetails.share.Interface.LocalAdsActivity;
import com.ralrivex.calldetails.share.Interface.Thankyou;
import com.ralrivex.calldetails.system.SystemActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** The start flow, the hub and its menus, device location and the interstitial between screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppFlowTest.OneAddressGeocoder.class)
public class AppFlowTest {

    /** A Geocoder that knows one address, as a phone with a network would. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Ignores the coordinates and maxResults and always returns this single address, so the
         * location test can check each field against fixed text.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLocality("Surat");
            address.setAdminArea("Gujarat");
            address.setCountryName("India");
            address.setAddressLine(0, "Ring Road, Athwa, Surat, Gujarat 395001, India");
            return Collections.singletonList(address);
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Pops pending starts until none remain, so the first next() in a test returns an intent that
     * this test caused.
     */
    @Before
    public void clearStarts() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /**
     * setup() runs the activity through create, start and resume. idle(ZERO) then runs tasks
     * already due at the current clock without moving time, so delayed navigation stays queued.
     */
    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    /**
     * Advances the paused looper's clock by duration and runs everything due up to then; later
     * posts stay queued.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Returns the oldest start not yet taken, or null when nothing has been started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits out the 7 s "Please wait..." and the interstitial, then checks the screen opened. */
    private static void assertOpensAfterWait(Class<?> target) {
        // Seven seconds is the full delay; the interstitial test shows nothing starts at 6999 ms
        // and the start follows the task due at the 7 s mark.
        idle(Duration.ofSeconds(7));
        Intent intent = next();
        // If nothing was started, intent is null, and the test fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    private static void tapAndAssertOpens(Activity activity, int id, Class<?> target) {
        activity.findViewById(id).performClick();
        assertOpensAfterWait(target);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartShowsSplashThenMoreAppsAfterTimeoutAndWait() {
        // The launcher intent is resolved from the manifest, so this pins SplashScreenActivity as
        // the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(app, YourApplication.instance);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.loader.getVisibility());
        assertEquals(View.VISIBLE, splash.nextButton.getVisibility());
        // At 5 s the loader and Next button are hidden, yet nothing has started. The further 7 s
        // wait then opens the catalogue, 12 s after setup in all.
        idle(Duration.ofSeconds(5));
        assertEquals(View.GONE, splash.loader.getVisibility());
        assertEquals(View.GONE, splash.nextButton.getVisibility());
        assertNull(next());
        assertOpensAfterWait(LocalAdsActivity.class);
    }

    @Test
    public void splashNextOpensStartScreenAfterWait() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        tapAndAssertOpens(splash, R.id.ivNext, StartActivity.class);
    }

    @Test
    public void startScreenGoesToHubAndBackOpensThankyou() {
        StartActivity startScreen = start(StartActivity.class);
        // Exactly one view has been added to the native ad container once start() has idled.
        assertEquals(1, ((LinearLayout) startScreen.findViewById(R.id.llNativeAds)).getChildCount());
        tapAndAssertOpens(startScreen, R.id.btnStart, SecondScreenActivity.class);
        // Back on the start screen starts Thankyou at once: no clock advance comes before next().
        startScreen.onBackPressed();
        assertEquals(Thankyou.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void thankyouShowsItsNativeAd() {
        Thankyou thankyou = start(Thankyou.class);
        LinearLayout ads = thankyou.findViewById(R.id.llNativeAds);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());
    }

    @Test
    public void hubButtonsAndBack() {
        SecondScreenActivity hub = start(SecondScreenActivity.class);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.banner_container).getVisibility());
        assertEquals(1, ((LinearLayout) hub.findViewById(R.id.llNativeAds)).getChildCount());
        tapAndAssertOpens(hub, R.id.img_call_details, CallDetailsActivity.class);
        tapAndAssertOpens(hub, R.id.img_call_history, CallHistoryActivity.class);
        // Back does not finish the hub at once; it takes the same delayed path as a tap and then
        // opens the start screen.
        hub.onBackPressed();
        assertFalse(hub.isFinishing());
        assertOpensAfterWait(StartActivity.class);
    }

    @Test
    public void callHistoryMenuLeadsToComingSoon() {
        CallHistoryActivity history = start(CallHistoryActivity.class);
        for (int id : new int[]{R.id.ivCallHistory, R.id.ivWhatsAppHistory, R.id.ivSmsHistory, R.id.ivAllDetails}) {
            tapAndAssertOpens(history, id, CommingSoonActivity.class);
        }
        // The history screen finishes only when the delayed navigation runs, not when Back is
        // pressed.
        history.onBackPressed();
        assertFalse(history.isFinishing());
        assertOpensAfterWait(SecondScreenActivity.class);
        assertTrue(history.isFinishing());

        CommingSoonActivity soon = start(CommingSoonActivity.class);
        assertEquals(1, ((LinearLayout) soon.findViewById(R.id.llNativeAds)).getChildCount());
    }

    @Test
    public void callDetailsMenuOpensEachScreen() {
        CallDetailsActivity menu = start(CallDetailsActivity.class);
        // ids and targets are parallel arrays: ids[i] must open targets[i], for example ivBank
        // opens main2. A new menu entry needs both arrays changed at the same index.
        int[] ids = {R.id.ivMobLoc, R.id.ivLocInfo, R.id.ivSimDetails, R.id.ivSimInfo,
                R.id.ivBank, R.id.ivAudMngr, R.id.ivCallerInfo, R.id.ivSysInfo};
        Class<?>[] targets = {Search_user_activity.class, LocationDetails.class, SimInfoActivity.class,
                ListActivity.class, main2.class, AudioManagerActivity.class, CallerinfoActivity.class,
                SystemActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tapAndAssertOpens(menu, ids[i], targets[i]);
        }
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        assertOpensAfterWait(SecondScreenActivity.class);
    }

    @Test
    public void interstitialHoldsNavigationUntilDismissedAndNoAdNavigatesAtOnce() {
        SecondScreenActivity hub = start(SecondScreenActivity.class);
        // The hub's start has left an interstitial loaded, which is what makes the first tap wait
        // for it.
        assertTrue(YourApplication.instance.isInterstitialLoaded());
        hub.findViewById(R.id.img_call_details).performClick();
        // Running up to 6999 ms and then one more task reaches the 7 s task. The dialog is gone
        // but nothing has started; the start comes from work that idle(ZERO) then runs.
        idle(Duration.ofMillis(6999));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(SecondScreenActivity.progressDialog.isShowing());
        assertNull(next());
        idle(Duration.ZERO);
        assertEquals(CallDetailsActivity.class.getName(), next().getComponent().getClassName());

        // With no ad, the same single task starts CallHistoryActivity directly, without the extra
        // idle.
        YourApplication.instance.interstitialAd = null;
        hub.findViewById(R.id.img_call_history).performClick();
        idle(Duration.ofMillis(6999));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(CallHistoryActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void deviceLocationShowsFixAndAddress() {
        // Fine location is granted and GPS enabled before the screen starts; the next test covers
        // GPS off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationDetails details = start(LocationDetails.class);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.17);
        fix.setLongitude(72.83);
        // The simulated fix goes to the location listeners. One second of idling lets it and the
        // geocoding reach the views: 21.17 is shown as "21.17", and the address line gets a
        // newline and " []." appended.
        shadowOf(locationManager).simulateLocation(fix);
        idle(Duration.ofSeconds(1));
        assertEquals("21.17", text(details, R.id.latitude));
        assertEquals("72.83", text(details, R.id.longitude));
        assertEquals("Surat", text(details, R.id.fieldCity));
        assertEquals("Gujarat", text(details, R.id.fieldState));
        assertEquals("India", text(details, R.id.fieldCountry));
        assertEquals("Ring Road, Athwa, Surat, Gujarat 395001, India\n [].", text(details, R.id.fieldAddressLine));
    }

    @Test
    public void deviceLocationWithGpsOffOffersSettingsOrCancel() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS disabled, starting the screen shows a dialog, read back as the latest dialog.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start(LocationDetails.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        // The positive button opens the system location settings, checked by action, since the
        // intent has no component.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", next().getAction());

        start(LocationDetails.class);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog, and after the usual wait the start screen
        // opens.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertFalse(dialog.isShowing());
        assertOpensAfterWait(StartActivity.class);
    }

    @Test
    public void moreAppsListsCatalogButThisAppAndOpensStorePage() throws Exception {
        // Port 0 makes the server bind any free loopback port; the URLs below read the chosen port
        // back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list", exchange -> {
            // Two entries; the first links to this app's own package, so only "Sim Info" is
            // expected to reach the grid.
            byte[] body = ("[{\"app_name\":\"Own\",\"app_link\":\"com.ralrivex.calldetails\",\"app_logo\":\"a.png\"},"
                    + "{\"app_name\":\"Sim Info\",\"app_link\":\"com.example.sim\",\"app_logo\":\"b.png\"}]")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/logo/b.png", exchange -> {
            // fillRect uses the graphics' default colour, and the test later expects white at the
            // centre pixel (24, 24). Only b.png is served, because a.png belongs to the filtered
            // entry.
            BufferedImage logo = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            logo.getGraphics().fillRect(0, 0, 48, 48);
            // A length of 0 makes the server send a chunked body, since the PNG size is unknown
            // until it is written.
            exchange.sendResponseHeaders(200, 0);
            ImageIO.write(logo, "png", exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        try {
            // The cached list is emptied first, so the screen has to fetch from the local server.
            AdConfig.appList.clear();
            AdConfig.appListUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/list?status=true";
            AdConfig.appLogoUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/logo/";
            LocalAdsActivity screen = start(LocalAdsActivity.class);
            assertTrue(LocalAdsActivity.progressDialog.isShowing());
            // The fetch completes off the main thread, so this polls up to 100 times 50 ms (5 s),
            // idling each round so that posted results reach the RecyclerView.
            for (int i = 0; i < 100 && screen.recyclerView.getAdapter() == null; i++) {
                Thread.sleep(50);
                idle(Duration.ZERO);
            }
            assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
            assertEquals(4, ((GridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
            // Idling once more lets the RecyclerView lay out its children before getChildAt(0).
            idle(Duration.ZERO);
            View cell = screen.recyclerView.getChildAt(0);
            assertEquals("Sim Info", ((TextView) cell.findViewById(R.id.txt_name)).getText().toString());
            ImageView logo = cell.findViewById(R.id.img_logo);
            // The logo also loads in the background; same bounded poll until a drawable is set.
            for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
                Thread.sleep(50);
                idle(Duration.ZERO);
            }
            assertEquals(Color.WHITE, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(24, 24));
            // Tapping a cell starts a VIEW intent straight away, with no delay, for the store page
            // of that entry's app_link.
            cell.performClick();
            Intent store = next();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith("details?id=com.example.sim"));
            // The progress dialog shown on start is gone 3 s later.
            idle(Duration.ofSeconds(3));
            assertFalse(LocalAdsActivity.progressDialog.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void moreAppsFailedFetchLeavesGridEmptyAndScreenUsable() throws Exception {
        AdConfig.appList.clear();
        // Nothing in this test listens on port 1, so the fetch fails.
        AdConfig.appListUrl = "http://127.0.0.1:1/list?status=true";
        LocalAdsActivity screen = start(LocalAdsActivity.class);
        // The real sleep gives the background attempt time to fail before the looper is idled.
        Thread.sleep(500);
        idle(Duration.ofSeconds(3));
        // After a failed fetch no adapter is ever set, and Next still opens the start screen at
        // once.
        assertNull(screen.recyclerView.getAdapter());
        screen.findViewById(R.id.btnNext).performClick();
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
    }
}
