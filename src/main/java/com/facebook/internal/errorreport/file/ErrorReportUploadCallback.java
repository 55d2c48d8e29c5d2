/*
 * Receives the result of a report upload and, only after a successful answer, deletes each listed
 * report's file by name through ReportUtils.
 */
package com.facebook.internal.errorreport.file;

import app.common.util.files.ReportUtils;
import app.sdk.Request;
import app.sdk.Response;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Deletes the uploaded report files once the server confirms the upload.
 */
public final class ErrorReportUploadCallback implements Request.Callback {
    /**
     * The list is kept by reference, not copied, so later changes to the caller's list change
     * which files get deleted.
     */
    public final ArrayList<ErrorReport> reports;

    public ErrorReportUploadCallback(ArrayList<ErrorReport> reportList) {
        reports = reportList;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            // Files stay on disk on any error, a false "success", or a missing key, which throws
            // JSONException and is ignored.
            if (response.error == null && response.json.getBoolean("success")) {
                for (int i = 0; reports.size() > i; ++i) {
                    ReportUtils.deleteReport(
                            reports.get(i).fileName
                    );
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
