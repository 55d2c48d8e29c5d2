package app.common.util.text;

import android.app.Activity;

/**
 * Small text helpers for building messages and comparing intent extras.
 */
public final class StringFormatter {

    /** A new StringBuilder that starts with text. */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /** True when the activity's string extra key equals value, ignoring case. */
    public static boolean extraMatches(Activity activity, String key, String value) {
        return activity.getIntent().getStringExtra(key).equalsIgnoreCase(value);
    }
}
