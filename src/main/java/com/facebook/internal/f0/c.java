package com.facebook.internal.f0;

import app.common.util.files.ReportUtils;
import app.sdk.SdkSettings;

import com.facebook.internal.l;
import com.facebook.internal.f0.f.a_2;
import com.facebook.internal.errorreport.file.b_2;
import com.facebook.internal.errorreport.file.d;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

/**
 * Uploads stored error reports when called with true; with false, or while reporting is disabled
 * in SdkSettings, nothing is read or sent.
 */
public final class c implements l {
    @Override
    public void a(boolean enabled) {
        if (!enabled) return;
        if (SdkSettings.isReportingEnabled()) {
            File reportDir = ReportUtils.getReportDir();
            // Only files accepted by filter d are read; a null report directory yields an empty
            // batch.
            File[] files = (reportDir == null ? new File[]{} : reportDir.listFiles(new d()));
            ArrayList arrayList = new ArrayList();
            for (File reportFile : files) {
                a_2 report = new a_2(reportFile);
                // A file whose JSON could not be read leaves both fields null and is skipped here.
                if (report.b_4 == null || report.c == null) continue;
                arrayList.add(report);
            }
            Collections.sort(arrayList, new b_2());
            JSONArray jsonArray = new JSONArray();
            int i = 0;
            // At most the first 1000 reports, in b_2 order, go into the payload.
            while (i < arrayList.size() && i < 1000) {
                jsonArray.put(arrayList.get(i));
                ++i;
            }
            // The callback gets the whole list, not just the sent slice, and deletes by file name.
            ReportUtils.sendReports("error_reports", jsonArray, new com.facebook.internal.f0.f.c(arrayList));
        }
    }
}
