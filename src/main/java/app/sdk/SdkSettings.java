/*
 * Holds the upload endpoint in a mutable static field, which can be replaced at run time;
 * isReportingEnabled always returns true.
 */
package app.sdk;

/**
 * Settings of the error-report upload.
 */
public final class SdkSettings {

    /** Where ReportUtils.sendReports posts the reports. */
    public static String reportEndpoint = "http://127.0.0.1:8765/error_reports";

    public static boolean isReportingEnabled() {
        return true;
    }
}
