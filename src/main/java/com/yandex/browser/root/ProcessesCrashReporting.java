package com.yandex.browser.root;

import android.content.Context;

import java.io.File;

/**
 * Crash reporting in the app's secondary processes is on while the marker file
 * "processes_crash_reports_enabled" exists in the files dir.
 */
public final class ProcessesCrashReporting {
    private ProcessesCrashReporting() {
    }

    public static boolean isProcessesCrashReportingEnabled(Context context) {
        return new File(context.getFilesDir(), "processes_crash_reports_enabled").exists();
    }
}
