/*
 * Seeds the walk with the launcher intent. Each round builds any newly started activity through
 * show(), advances the main looper one simulated second, then sleeps briefly in real time and
 * takes the next started intent. print() flattens the visible texts of a window, depth first,
 * through collect().
 */
package com.ralrivex.calldetails;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads4.AdConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: runs the app under Robolectric as a phone does, from the manifest's
 * Application and launcher activity, with the clock moving on, and prints each screen it reaches
 * until nothing new happens for 30 s. The default test run leaves it out; README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    @Test
    public void run() throws Exception {
        // System properties override the catalogue URLs; when they are unset, the current AdConfig
        // values are kept.
        AdConfig.appListUrl = System.getProperty("appListUrl", AdConfig.appListUrl);
        AdConfig.appLogoUrl = System.getProperty("appLogoUrl", AdConfig.appLogoUrl);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        // quiet counts rounds with no new start and is reset on every start, so the loop ends only
        // after 30 empty rounds in a row, 30 simulated seconds.
        for (int quiet = 0; quiet < 30; quiet++) {
            if (next != null) {
                Activity shown = show(next);
                // Intents without a component give null and leave current on the last real screen.
                current = shown == null ? current : shown;
                quiet = 0;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The real 100 ms sleep lets background threads, such as network fetches, make
            // progress between simulated seconds.
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        print("rests on " + current.getClass().getSimpleName(), current);
    }

    private static Activity show(Intent intent) throws Exception {
        // Implicit intents, such as store or settings links, are only printed, because there is no
        // class to build.
        if (intent.getComponent() == null) {
            System.out.println("-> " + intent);
            return null;
        }
        // The target class is loaded by name from the intent; asSubclass throws ClassCastException
        // for anything that is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getClass().getSimpleName(), activity);
        return activity;
    }

    private static void print(String title, Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + title + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) return;
        // Empty texts are left out; the order is depth first, as laid out in the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
