/*
 * Handles split-install session updates for language packs. Each update that carries languages is
 * sorted by its status into failure, cancel, success or another terminal status. Every outcome
 * except an in-progress update records a 0 or 1 sample in the force-install result histogram,
 * through the histogram proxy of the owning scheduler. Failures and cancels also send a service
 * error report with a null stack trace.
 */
package com.yandex.browser.dfm;

import androidx.room.util.DBUtilApp;

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.zza;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.report.realtime.RedirLogReporter;

import java.util.ArrayList;

public final class DownloadLanguageBundleScheduler$LanguageInstallListener implements SplitInstallStateUpdatedListener {

    private static final String HISTOGRAM_FORCE_INSTALL_RESULT = "YANDROID.LangSplits.ForceInstallResult";

    public final DownloadLanguageBundleScheduler scheduler;

    public DownloadLanguageBundleScheduler$LanguageInstallListener(DownloadLanguageBundleScheduler downloadLanguageBundleScheduler) {
        this.scheduler = downloadLanguageBundleScheduler;
    }

    @Override // com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
    public final void onStateUpdate(Object o) {
        zza sessionState = (zza) o;
        DownloadLanguageBundleScheduler client = this.scheduler;
        RecordHistogramProxyImpl histogramProxyImpl = client.recordHistogramProxy;

        ArrayList languages = sessionState.languages();
        // Updates that carry no languages are dropped before any status check, so they never
        // produce a histogram sample or an error report.
        if (languages.isEmpty()) {
            return;
        }

        int status = sessionState.zzb;
        if (status == 6) {
            // Mode 0 with a null throwable attaches a null stack trace to the report, so the
            // session's error code goes into the message text instead.
            DownloadLanguageBundleScheduler$StacktraceSetter stacktraceSetter = new DownloadLanguageBundleScheduler$StacktraceSetter(null, 0);
            int errorCode = sessionState.zzc;
            RedirLogReporter.logServiceError("appbundle", "appbundle_language_load_error",
                    "Failed to install languages " + languages + ", error=" + errorCode, null, stacktraceSetter);
            histogramProxyImpl.recordEnumeratedHistogram(DownloadLanguageBundleScheduler.LANGPACK_RESULT_FAILURE, 2, HISTOGRAM_FORCE_INSTALL_RESULT);
            return;
        }
        if (status == 7) {
            RedirLogReporter.logServiceError("appbundle", "appbundle_language_load_error",
                    "Installation for languages " + languages + " canceled", null,
                    new DownloadLanguageBundleScheduler$StacktraceSetter(null, 0));
            histogramProxyImpl.recordEnumeratedHistogram(DownloadLanguageBundleScheduler.LANGPACK_RESULT_FAILURE, 2, HISTOGRAM_FORCE_INSTALL_RESULT);
            return;
        }
        // Any other status is reported only once the session has reached a terminal state.
        // In-progress updates fall through and record nothing.
        if (status != 5) {
            if (sessionState.hasTerminalStatus()) {
                RedirLogReporter.logServiceError("appbundle", "lang_load_unexpected_result", "Unexpected termination status " + status);
                DBUtilApp.assertsAreIgnored();
                histogramProxyImpl.recordEnumeratedHistogram(DownloadLanguageBundleScheduler.LANGPACK_RESULT_FAILURE, 2, HISTOGRAM_FORCE_INSTALL_RESULT);
            }
        } else {
            if (Log.isEnabled()) {
                languages.toString();
            }
            // Only this branch records the success value 1. Every failing or unexpected terminal
            // outcome above records 0.
            histogramProxyImpl.recordEnumeratedHistogram(DownloadLanguageBundleScheduler.LANGPACK_RESULT_SUCCESS, 2, HISTOGRAM_FORCE_INSTALL_RESULT);
        }
    }
}
