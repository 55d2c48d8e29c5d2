/*
 * Keeps error reports as JSON files in a reports folder under the application's files folder, and
 * uploads them. getReportDir resolves the folder and creates it on every call. readJson and
 * deleteReport both name files relative to that folder, so callers pass only a bare file name.
 * sendReports wraps a JSONArray under one key, hands it to Request.post, and leaves what happens
 * to the files to the callback it is given.
 */
package app.common.util.files;

import app.sdk.Request;
import app.sdk.SdkSettings;

import com.ralrivex.calldetails.YourApplication;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored error reports: the folder they live in, reading and deleting them, and their upload.
 */
public final class ReportUtils {

    /** The reports folder in the application's files folder, made if missing; null without an application. */
    public static File getReportDir() {
        if (YourApplication.instance == null) return null;
        File dir = new File(YourApplication.instance.getFilesDir(), "reports");
        // mkdirs returns false when the folder already exists as well as when it cannot be made,
        // so its result is not checked.
        dir.mkdirs();
        return dir;
    }

    /** Reads the report named name from the reports folder; a file that is not JSON gives null. */
    public static JSONObject readJson(String name, boolean deleteOnError) {
        File file = new File(getReportDir(), name);
        try {
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            byte[] bytes = new byte[(int) file.length()];
            // readFully either fills the buffer or throws EOFException, which is an IOException,
            // when the file is shorter than its length said. A missing file throws
            // FileNotFoundException one line earlier, so every read failure lands in the catch.
            in.readFully(bytes);
            in.close();
            return new JSONObject(new String(bytes, "UTF-8"));
        } catch (IOException | JSONException e) {
            // With deleteOnError, a file that cannot be read or parsed is removed so it is not
            // read again. Deleting a file that is not there simply returns false.
            if (deleteOnError) file.delete();
            return null;
        }
    }

    /** Posts {key: reports} to SdkSettings.reportEndpoint and hands the answer to callback. */
    public static void sendReports(String key, JSONArray reports, Request.Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put(key, reports);
        } catch (JSONException e) {
            // A failed put is only printed, and the post below still goes out with whatever the
            // body holds.
            e.printStackTrace();
        }
        Request.post(SdkSettings.reportEndpoint, body, callback);
    }

    /**
     * Removes the named file from the reports folder; a name that is not there is ignored, because
     * File.delete then just returns false.
     */
    public static void deleteReport(String name) {
        new File(getReportDir(), name).delete();
    }
}
