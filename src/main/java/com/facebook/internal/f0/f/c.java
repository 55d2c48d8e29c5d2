package com.facebook.internal.f0.f;

import app.common.util.files.ReportUtils;
import app.sdk.Request;
import app.sdk.Response;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Deletes the uploaded report files once the server confirms the upload.
 */
public final class c implements Request.Callback {
    public final ArrayList a;

    public c(ArrayList reportList) {
        a = reportList;
    }

    @Override
    public void onCompleted(Response response) {
        try {
            // Files stay on disk on any error, a false "success", or a missing key, which throws
            // JSONException and is ignored.
            if (response.error == null && response.json.getBoolean("success")) {
                for (int i = 0; a.size() > i; ++i) {
                    ReportUtils.deleteReport(
                            ((a_2) a.get(i)).a
                    );
                }
            }
        } catch (JSONException ignored) {
        }
    }
}
