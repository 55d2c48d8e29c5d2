/*
 * A file name filter for listing the reports folder. matches must cover the whole name, so
 * error_log_12.json passes and error_log_12.json.bak fails.
 */
package com.facebook.internal.errorreport.file;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the names error reports are stored under, error_log_<seconds>.json.
 */
public final class ErrorReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("error_log_[0-9]+\\.json");
    }
}
