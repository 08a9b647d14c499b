/*
 * Static state that coordinates rolling back startup tracing. Scenario activation is recorded
 * first, then rollBack picks its path from that flag. In log-only mode rollBack only emits a trace
 * event. Otherwise it resets early events, aborts the Java sampler, and then rolls back natively
 * or re-queues the startup profile parameters. sLogOnlyFlagSupplier must be set before rollBack
 * runs.
 */
package org.chromium.content.browser;

import android.os.Handler;


import org.chromium.base.EarlyTraceEvent;
import org.chromium.base.Log;
import org.chromium.base.TraceEvent;

public final class BackgroundStartupTracingControl {
    /**
     * Records the scenario activation request.
     *
     * @return true when tracing was already rolled back.
     */
    public static boolean notifyScenarioActivatingAndGetIsStartupTracingRolledBack() {
        // Setting the flag before reading means a later rollBack takes the native path, and true
        // tells the caller a rollback already happened.
        sScenarioActivationRequested = true;
        return sStartupTracingRolledBack;
    }

    public static boolean sIsGoodStart;
    public static boolean sScenarioActivationRequested;
    public static boolean sStartupTracingRolledBack;
    public static Handler sHandler;

    public static java.util.function.BooleanSupplier sLogOnlyFlagSupplier;

    public static void rollBack() {
        Log.assertFalse("rollBack should not be called twice", sStartupTracingRolledBack);

        // A null supplier here throws NullPointerException.
        if (sLogOnlyFlagSupplier.getAsBoolean()) {
            TraceEvent.instant("BackgroundStartupTracing.WouldHaveRolledBack");
        } else {
            sStartupTracingRolledBack = true;
            EarlyTraceEvent.reset();
            JavaSamplingProfiler.requestAbort();

            if (sScenarioActivationRequested) {
                nativeRollBackStartupTracing();
            } else {
                // Re-queuing needs a positive buffer size and interval, so a zero in either fails
                // the assertion.
                Log.assertTrue(null,
                        JavaSamplingProfiler.sStartupMaxBufferSizeKb > 0
                                && JavaSamplingProfiler.sStartupIntervalUs > 0);
                JavaSamplingProfiler.setNextStartupProfileParams(
                        JavaSamplingProfiler.sStartupMaxBufferSizeKb,
                        JavaSamplingProfiler.sStartupIntervalUs);
            }
        }

        // Cleared on both the log-only and the real rollback path.
        sHandler = null;
    }

    private static native void nativeRollBackStartupTracing();
}
