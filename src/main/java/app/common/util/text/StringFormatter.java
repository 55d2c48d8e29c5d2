/*
 * Compares an activity's launch intent string extra with a value, ignoring case, so callers can
 * branch on how the screen was started.
 */
package app.common.util.text;

import android.app.Activity;

/**
 * Small text helper for comparing intent extras.
 */
public final class StringFormatter {

    /** True when the activity's string extra key equals value, ignoring case. */
    public static boolean extraMatches(Activity activity, String key, String value) {
        return activity.getIntent().getStringExtra(key).equalsIgnoreCase(value);
    }
}
