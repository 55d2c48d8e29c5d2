package com.facebook.internal.f0.f;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.common.util.files.ReportUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error report: a = file name, c = timestamp in seconds, b_4 = message.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class a_2 {
    public String a;
    @Nullable public Long c;
    @Nullable public String b_4;

    public a_2(String message) {
        // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000, giving the name
        // "error_log_1700000000.json".
        c = System.currentTimeMillis() / 1000;
        b_4 = message;
        a = new StringBuffer().append("error_log_").append(c).append(".json").toString();
    }

    @Override
    @Nullable
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (c != null) {
                jsonObject.put("timestamp", c);
            }
            jsonObject.put("error_message", b_4);
        } catch (JSONException e) {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }

    public a_2(File file) {
        a = file.getName();
        // Reads by bare file name, so the file must be in the place ReportUtils reads from.
        JSONObject jsonObject = ReportUtils.readJson(a, true);
        if (jsonObject != null) {
            // A missing timestamp becomes 0, not null; a missing message stays null.
            c = jsonObject.optLong("timestamp", 0);
            b_4 = jsonObject.optString("error_message", null);
        }
    }
}
