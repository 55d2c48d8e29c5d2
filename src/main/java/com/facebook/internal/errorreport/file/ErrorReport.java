/*
 * Models one error report in two directions. The message constructor stamps the current time and
 * derives the file name from it. toString produces JSON under the keys timestamp and
 * error_message. The File constructor reads those same keys back through ReportUtils.readJson, so
 * both sides must keep using the same key names.
 */
package com.facebook.internal.errorreport.file;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.common.util.files.ReportUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One error report: its file name, timestamp in seconds and message.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ErrorReport {
    public String fileName;
    @Nullable public Long timestamp;
    @Nullable public String message;

    public ErrorReport(String message) {
        // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000, giving the name
        // "error_log_1700000000.json".
        timestamp = System.currentTimeMillis() / 1000;
        this.message = message;
        // Two reports made within the same second get the same file name.
        fileName = "error_log_" + timestamp + ".json";
    }

    @Override
    @Nullable
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (timestamp != null) {
                jsonObject.put("timestamp", timestamp);
            }
            // Putting a null message removes the key instead of storing null, so a report without
            // a message comes out with no error_message field.
            jsonObject.put("error_message", message);
        } catch (JSONException e) {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }

    public ErrorReport(File file) {
        fileName = file.getName();
        // Reads by bare file name, so the file must be in the place ReportUtils reads from.
        JSONObject jsonObject = ReportUtils.readJson(fileName, true);
        // When the file could not be read, readJson has already deleted it, and timestamp and
        // message both stay null.
        if (jsonObject != null) {
            // A missing timestamp becomes 0, not null; a missing message stays null.
            timestamp = jsonObject.optLong("timestamp", 0);
            message = jsonObject.optString("error_message", null);
        }
    }
}
