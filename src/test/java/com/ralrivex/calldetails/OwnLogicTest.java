/*
 * Robolectric tests of the app's own logic: the bank directory from main2 into bankdetails with
 * dialling, SMS, sharing and city choice; system info battery and memory with the two-tab strip;
 * ImageSnapActivity loading a file path; and the error-report files sent to a local server through
 * com.facebook.internal.f0.c. openBank resets the copied database so every test sees the five
 * shipped banks. shared() taps a share row and returns the text of the SEND intent it starts.
 */
package com.ralrivex.calldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.common.util.files.ReportUtils;
import app.location.ImageSnapActivity;
import app.sdk.SdkSettings;

import com.ralrivex.calldetails.Bank.bankdetails;
import com.ralrivex.calldetails.Bank.main2;
import com.ralrivex.calldetails.activity.NavigationTabStrip;
import com.ralrivex.calldetails.system.SystemActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OwnLogicTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens main2 (copying the shipped database afresh), taps row i and opens the screen it starts. */
    private bankdetails openBank(int i) {
        new File("/data/data/com.ralrivex.calldetails/bank_db.sqlite").delete();
        main2 list = Robolectric.buildActivity(main2.class).setup().get();
        // The shipped database holds five banks; the tests use rows 0 to 3.
        assertEquals(5, list.listView.getCount());
        // Clicks position i with id i and no row view; the started intent carries that row's title
        // as bank_name.
        list.listView.performItemClick(null, i, i);
        Intent intent = next();
        assertEquals(list.bankList.get(i).title, intent.getStringExtra("bank_name"));
        return Robolectric.buildActivity(bankdetails.class, intent).setup().get();
    }

    private String shared(android.view.View row) {
        row.performClick();
        Intent intent = next();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shortCodesAreDialledOnceCallPermissionIsGranted() {
        bankdetails screen = openBank(0);
        assertEquals("State Bank of India", screen.titleView.getText().toString());
        // Without CALL_PHONE the tap only starts the permission request, and no call is placed.
        screen.balanceNumberView.performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Granting comes before the callback, so the activity's permission check then passes and
        // the pending call goes to the balance number.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.onRequestPermissionsResult(123, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09223766666", call.getDataString());
        // With the permission now held, the customer care tap dials straight away.
        screen.customerCareView.performClick();
        assertEquals("tel:18001234", next().getDataString());

        // Share texts follow the form "<bank>'s <kind> Number is <number>" for all three rows.
        assertEquals("State Bank of India's Balance Inquiry Number is 09223766666", shared(screen.shareBalanceLayout));
        assertEquals("State Bank of India's Mini Statement Inquiry Number is 09223866666", shared(screen.shareStatementLayout));
        assertEquals("State Bank of India's Customer Care Number is 18001234", shared(screen.shareCareLayout));
        screen.disclaimerView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void smsCodesOpenTheSmsAppAndNaIsIgnored() {
        bankdetails screen = openBank(2);
        // This bank's balance code is an SMS: a VIEW intent to sms:<number> with the keyword in
        // sms_body, and the share text switches to the SMS wording.
        screen.balanceNumberView.performClick();
        Intent sms = next();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9215676766", sms.getDataString());
        assertEquals("IBAL", sms.getStringExtra("sms_body"));
        assertEquals("ICICI Bank: To Get Bank Balance \n Send SMS IBAL to 9215676766", shared(screen.shareBalanceLayout));

        screen = openBank(3);
        // A number of "NA" makes the tap do nothing: no intent and no permission request.
        assertEquals("NA", screen.statementNumberView.getText().toString());
        screen.statementNumberView.performClick();
        assertNull(next());
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void cityListAsksForACityThenShowsAndSharesItsNumber() {
        bankdetails screen = openBank(1);
        // This bank opens a city chooser as soon as it is created; picking position 1 changes the
        // title and the care number.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("HDFC Bank - Delhi", screen.titleView.getText().toString());
        assertEquals("+911161606161", screen.customerCareView.getText().toString());
        assertEquals("HDFC Bank's Customer Care Number is +911161606161", shared(screen.shareCareLayout));
    }

    @Test
    public void systemInfoShowsBatteryAndMemoryAndTheTabStripFollowsThePager() {
        // Sent as sticky, so a receiver registered later by the screen still gets it; level 80 of
        // scale 100 is shown as "80%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // totalMem is 4 GiB (4 << 30) and availMem 1.5 GiB (3 << 29), so used shows 4 - 1.5 = 2.5
        // GB and free shows 1.5 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        SystemActivity screen = Robolectric.buildActivity(SystemActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("80%", text(screen, R.id.battery_per));
        assertEquals("Good", text(screen, R.id.b_health));
        assertEquals("Li-ion", text(screen, R.id.b_tech));
        assertEquals("2.5 GB", text(screen, R.id.use_ram));
        assertEquals("1.5 GB", text(screen, R.id.free_ram));

        NavigationTabStrip strip = screen.tabStrip;
        ShadowCanvas canvas = draw(strip);
        assertEquals(2, canvas.getTextHistoryCount());
        assertEquals("Page 0", canvas.getDrawnTextEvent(0).text);
        assertEquals("Page 1", canvas.getDrawnTextEvent(1).text);
        // Before any tap the indicator rect starts at the left edge.
        assertEquals(0f, canvas.getLastDrawnRect().left, 0.01f);

        // A touch at three quarters of the width lands in the second of the two equal tabs. After
        // a second of idling the pager is on item 1, and the indicator starts at width / 2.
        float x = strip.getWidth() * 0.75f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(strip.getWidth() / 2f, draw(strip).getLastDrawnRect().left, 0.01f);

        screen.findViewById(R.id.id_back).performClick();
        assertTrue(screen.isFinishing());
    }

    private static String text(SystemActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ShadowCanvas draw(NavigationTabStrip strip) {
        // Draws into a bitmap of the strip's size, so the canvas shadow records the title texts
        // and the indicator rect.
        Canvas canvas = new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888));
        strip.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void imageSnapShowsThePngNamedByPos() throws Exception {
        // The pos extra carries a file path; a 3 x 2 PNG must be shown at 3 x 2, and with no extra
        // no drawable is set.
        File png = new File(app.getCacheDir(), "snap.png");
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        ImageSnapActivity screen = Robolectric.buildActivity(ImageSnapActivity.class,
                new Intent(app, ImageSnapActivity.class).putExtra("pos", png.getPath())).setup().get();
        Bitmap shown = ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap();
        assertEquals(3, shown.getWidth());
        assertEquals(2, shown.getHeight());

        assertNull(Robolectric.buildActivity(ImageSnapActivity.class).setup().get().imageView.getDrawable());
    }

    @Test
    public void errorReportsAreSentNewestFirstAndDeletedOnlyOnSuccess() throws Exception {
        final List<String> bodies = new ArrayList<>();
        // A one-element array, so the server lambda reads the answer the test switches between
        // calls.
        final boolean[] success = {false};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/error_reports", exchange -> {
            // The \A delimiter makes next() return the whole request body as one token.
            bodies.add(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
            byte[] answer = ("{\"success\": " + success[0] + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        SdkSettings.reportEndpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/error_reports";
        File dir = ReportUtils.getReportDir();
        // Only the error_log_ files are expected in the upload, newest timestamp (200) first;
        // notes.json must be neither sent nor deleted.
        File older = write(dir, "error_log_100.json", "{\"timestamp\":100,\"error_message\":\"old\"}");
        File newer = write(dir, "error_log_200.json", "{\"timestamp\":200,\"error_message\":\"new\"}");
        File other = write(dir, "notes.json", "{\"timestamp\":300,\"error_message\":\"other\"}");
        com.facebook.internal.f0.c upload = new com.facebook.internal.f0.c();
        try {
            // With false the server must receive no body.
            upload.a(false);
            assertTrue(bodies.isEmpty());

            // The server answers success false here, so both report files must still exist after
            // the body arrives.
            upload.a(true);
            JSONArray sent = new JSONObject(bodies.get(0)).getJSONArray("error_reports");
            assertEquals(2, sent.length());
            assertEquals("new", new JSONObject(sent.getString(0)).getString("error_message"));
            assertEquals("old", new JSONObject(sent.getString(1)).getString("error_message"));
            assertTrue(older.exists() && newer.exists());

            // Once the server answers success true, the next call must delete both report files
            // and leave notes.json.
            success[0] = true;
            upload.a(true);
            assertEquals(2, bodies.size());
            assertFalse(older.exists() || newer.exists());
            assertTrue(other.exists());
        } finally {
            server.stop(0);
        }
    }

    private static File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }
}
