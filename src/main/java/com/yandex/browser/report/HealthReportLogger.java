/*
 * Sends a "process health" event to the "main" reporter at a fixed interval and on some
 * application state changes. The constructor registers a Listener for state changes. Each tick
 * cancels the pending callback and reposts it 300000 ms ahead, so ticks never stack. Each event
 * carries a per-instance id and the process age.
 */
package com.yandex.browser.report;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yandex.browser.YazekaApplication;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import java.util.HashMap;

import org.chromium.base.ApplicationStatus;

public final class HealthReportLogger {

    /**
     * 300000 ms, that is five minutes between periodic ticks.
     */
    private static final long HEALTH_REPORT_PERIOD_MILLIS = 300_000L;

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so the logger must be
     * created on a thread that has one.
     */
    public final Handler mHandler = new Handler();
    public final Listener mListener = new Listener(this);
    /**
     * Wall-clock time at construction, used as the "id" so events from one logger instance can be
     * grouped.
     */
    public final long mLifetimeId;

    public HealthReportLogger() {
        mLifetimeId = System.currentTimeMillis();
        ApplicationStatus.registerApplicationStateListener(mListener);
    }

    public void processHealthTick() {
        // Removing first means a tick caused by a state change restarts the five-minute wait
        // instead of adding a second pending callback.
        mHandler.removeCallbacks(mListener);
        mHandler.postDelayed(mListener, HEALTH_REPORT_PERIOD_MILLIS);

        // Age in milliseconds since process start, measured on the elapsedRealtime clock, which
        // keeps counting during deep sleep.
        final long processAge = SystemClock.elapsedRealtime() - YazekaApplication.getProcessStartTimestamp().elapsedRealtime;
        final AbstractReporter reporter = ReportManager.getReporter("main");
        TextUtils.isEmpty("process health");
        final HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mLifetimeId));
        params.put("age", String.valueOf(processAge));
        final ReportBundle bundle = new ReportBundle();
        bundle.mParams.putAll(params);
        reporter.logEvent("process health", bundle);
    }

    public static final class Listener implements Runnable, ApplicationStatus.ApplicationStateListener {

        private final HealthReportLogger logger;

        public Listener(final HealthReportLogger logger) {
            this.logger = logger;
        }

        @Override
        public void onApplicationStateChange(int newState) {
            // Only state values of 3 or above trigger an immediate tick; lower values are ignored.
            if (newState >= 3) {
                logger.processHealthTick();
            }
        }

        @Override
        public void run() {
            // Fires from the Handler; each tick schedules the next one, so the cycle continues
            // until the process ends.
            logger.processHealthTick();
        }
    }
}
