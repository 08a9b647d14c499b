/*
 * Handles uncaught exceptions according to classId. With 0, the owner is a MainRoot: the handler
 * records the crash time, notifies every registered reporter and bumps the Java crash counters,
 * then passes the exception to the previously saved handler. With any other value, it stores the
 * exception on a JavaHandlerThread owner.
 */
package com.yandex.browser.root

import android.app.Application

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.report.reporter.CrashMetricsReporter
import com.yandex.report.AbstractReporter
import com.yandex.report.ReportManager

import java.util.HashSet

import org.chromium.base.JavaHandlerThread

class MainRootUncaughtExceptionHandler(
    val owner: Any,
    val classId: Int,

    ) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, unhandledException: Throwable?) {
        when (classId) {
            0 -> {
                val root: MainRoot = owner as MainRoot
                try {
                    // Stored as milliseconds since the epoch.
                    CommonPreferences.setLong(System.currentTimeMillis(), "crash_time")
                    val context: Application = root.mContext
                    // Each reporter gets the application context. A throwing reporter skips the
                    // rest of the loop, but the finally block still runs.
                    for (reporter in ReportManager.sReporters as HashSet<AbstractReporter>) {
                        reporter.onApplicationCrash(context)
                    }
                    val crashMetricsReporter: CrashMetricsReporter? =
                        root.mCrashMetricsReporter
                    // Counters change only when a crash metrics reporter is present.
                    crashMetricsReporter?.let { reporter ->
                        reporter.increaseCrashesCounter("crashmetrics_session_java_crashes")
                        reporter.increaseCrashesCounter("crashmetrics_pending_java_crashes")
                    }

                } finally {
                    // Runs in finally so that the earlier handler sees the exception even if the
                    // bookkeeping throws. If no handler was saved, processing ends here.
                    val originalUnhandledExceptionHandler: Thread.UncaughtExceptionHandler? =
                        root.mOriginalUnhandledExceptionHandler
                    originalUnhandledExceptionHandler?.uncaughtException(
                        thread,
                        unhandledException
                    )

                }
            }

            else -> {
                (owner as JavaHandlerThread).mUnhandledException = unhandledException
            }
        }
    }


}
