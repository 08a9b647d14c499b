/*
 * Logs a metrics event when the browser process starts, if a feature flag allows it, and logs an
 * error when the process fails to start.
 */
package com.yandex.browser.report;

import android.content.Context;

import com.yandex.browser.config.Features;
import com.yandex.report.ReportManager;

import org.chromium.base.ApplicationStatus;
import org.chromium.content_public.browser.BrowserStartupController$StartupCallback;

public final class StartProcessReportManager implements BrowserStartupController$StartupCallback {
    /**
     * Read once at construction, so a later change to the flag does not affect this instance.
     */
    public final boolean mEnabled = Features.LOG_BROWSER_PROCESS_START.isEnabled();
    public final Context mContext;

    public StartProcessReportManager(Context context) {
        mContext = context;
    }

    @Override
    public void onSuccess() {
        if (!mEnabled) {
            return;
        }

        // Sent as "true" or "false": whether any activity was visible at the moment startup
        // succeeded.
        boolean isForegroundProcess = ApplicationStatus.hasVisibleActivities();
        ReportManager.getReporter("metrica_only").logEventOutsideActivity(
                mContext, "browser process started", "activity",
                String.valueOf(isForegroundProcess));
    }

    @Override
    public void onFailure() {
        // Failure is logged even when mEnabled is false, and the new Exception carries the stack
        // of this callback.
        ReportManager.getReporter("metrica_only").logError("browser process failed",
                "Browser process start failed", new Exception());
    }
}
