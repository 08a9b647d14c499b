/*
 * Finds or creates the crash report storage and passes internal crash-reporting errors to
 * handlers. getCrashReportsDir builds a "Crash Reports" folder under the app's cache directory,
 * and getProcessedReportsFile builds on it to ensure a processed.txt file exists there. Both
 * return null rather than throw when a step fails. The class also holds a shared static handler
 * list and reporter instance.
 */
package com.yandex.browser.crashreports;

import android.content.Context;

import com.yandex.browser.crashreporthandlers.EmptyReportHandler;
import com.yandex.browser.lib.LibBroHost;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class MainCrashReports {

    public static ArrayList sReportHandlers;

    public static NativeReporterInstance sReporterInstance = new LibBroHost(16);

    /**
     * Returns null when the cache directory is null or its lookup throws. It also returns null
     * when the subfolder is missing and mkdir cannot create it.
     */
    public static File getCrashReportsDir(final Context context) {
        String path = null;
        try {
            final File filesDir = context.getCacheDir();
            if (filesDir != null) {
                path = filesDir.getAbsolutePath();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        if (path == null) {
            return null;
        }
        // File normalizes away the trailing slash, so this names the folder itself.
        final File file = new File(path + "/Crash Reports/");
        if (!file.exists()) {
            if (!file.mkdir()) {
                return null;
            }
        }
        return file;
    }

    public static File getProcessedReportsFile(final Context context) {
        final File reportDir = getCrashReportsDir(context);
        if (reportDir == null)
            return null;
        File file = new File(reportDir, "processed.txt");
        // createNewFile returns false if the file appeared after the exists check. That case, like
        // an IOException, also yields null.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    return file;
                } else {
                    return null;
                }
            } catch (IOException e) {
                e.getMessage();
                return null;
            }
        }
        return file;
    }

    /**
     * Hands an error of the crash reporting itself to every handler. As with reports, a handler
     * that fails is skipped and the rest still get the error.
     */
    public static void handleInternalError(final List<EmptyReportHandler> handlers, final Throwable error) {
        for (EmptyReportHandler handler : handlers) {
            try {
                handler.handleInternalError(error);
            } catch (Throwable e) {
            }
        }
    }
}
