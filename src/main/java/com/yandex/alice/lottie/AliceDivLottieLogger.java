/*
 * Adapts the div Lottie failure callback to the internal report manager, so every Lottie failure
 * becomes a warning-level error report.
 */
package com.yandex.alice.lottie;

import android.util.Log;

import com.yandex.browser.speech.alice.report.AliceInternalReportManager;
import com.yandex.div.lottie.DivLottieLogger;

public final class AliceDivLottieLogger implements DivLottieLogger {
    public final AliceInternalReportManager aliceLogger;

    public AliceDivLottieLogger(final AliceInternalReportManager aliceErrorReporter) {
        aliceLogger = aliceErrorReporter;
    }

    @Override
    public void fail(final Throwable throwable) {
        // The second argument is left null, so the throwable alone carries the failure details at
        // WARN level.
        aliceLogger.logError(Log.WARN, null, throwable);
    }
}
