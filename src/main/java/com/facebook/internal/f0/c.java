/*
 * When the callback reports the feature enabled and SdkSettings reports reporting on, this gathers
 * error-report files and uploads them. It parses each file, drops reports missing a message or
 * timestamp, sorts the rest newest first, and sends up to 1000 as a JSONArray under
 * "error_reports". The upload callback receives the full filtered list, not only the part that was
 * sent.
 */
package com.facebook.internal.f0;

import app.common.util.files.ReportUtils;
import app.sdk.SdkSettings;

import com.facebook.internal.FeatureCallback;
import com.facebook.internal.errorreport.file.ErrorReport;
import com.facebook.internal.errorreport.file.ErrorReportFileFilter;
import com.facebook.internal.errorreport.file.ErrorReportUploadCallback;
import com.facebook.internal.errorreport.file.NewestFirstComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class c implements FeatureCallback {
    @Override
    public void a(boolean enabled) {
        // A false flag returns at once, so no file is read and nothing is sent.
        if (!enabled) return;
        if (SdkSettings.isReportingEnabled()) {
            File reportDir = ReportUtils.getReportDir();
            // Only files accepted by ErrorReportFileFilter are read; a null report directory yields an empty
            // batch.
            File[] files = (reportDir == null ? new File[]{} : reportDir.listFiles(new ErrorReportFileFilter()));
            ArrayList<ErrorReport> arrayList = new ArrayList<>();
            for (File reportFile : files) {
                ErrorReport report = new ErrorReport(reportFile);
                // Incomplete reports are skipped before sorting, so the comparator and the upload
                // callback only see reports with both fields set.
                if (report.message == null || report.timestamp == null) continue;
                arrayList.add(report);
            }
            Collections.sort(arrayList, new NewestFirstComparator());
            JSONArray jsonArray = new JSONArray();
            int i = 0;
            // At most the first 1000 reports, newest first, go into the payload.
            while (i < arrayList.size() && i < 1000) {
                jsonArray.put(arrayList.get(i));
                ++i;
            }
            // The callback gets all of arrayList. With 1,200 valid reports, 1,000 go into
            // jsonArray but all 1,200 are passed to ErrorReportUploadCallback.
            ReportUtils.sendReports("error_reports", jsonArray, new ErrorReportUploadCallback(arrayList));
        }
    }
}
