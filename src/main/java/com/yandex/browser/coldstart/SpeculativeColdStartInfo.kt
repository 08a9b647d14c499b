package com.yandex.browser.coldstart

import android.os.SystemClock
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.appcommons.coldstart.ColdStartInfo
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import java.util.concurrent.TimeUnit
import yads.ErrorReporter

// Time after the application's onCreate finished during which a launch still counts as a cold start.
private const val SPECULATIVE_COLD_START_MS: Long = 5000

/**
 * Decides whether the current launch counts as a cold start, from the order and timing of the app
 * onCreate, ProxyActivity and main activity callbacks.
 */
internal class SpeculativeColdStartInfo(private val recordHistogramProxy: RecordHistogramProxyImpl) :
    ColdStartInfo {

    private var applicationOnCreateFinishTime: Long? = null
    private var mainActivityOnStopInvoked = false

    /**
     * True, if ProxyActivity was created less than [SPECULATIVE_COLD_START_MS] after
     * the application's onCreate finished, otherwise False.
     * Also False, if the main activity was created before ProxyActivity.
     * Null, if neither has been recorded yet.
     */
    var proxyActivityOnCreateInColdStartGap: Boolean? = null

    override fun isColdStart(): Boolean {
        // Any stop or recreation of the main activity rules out a cold start. Before
        // ProxyActivity is seen, the answer depends on the time since app onCreate. With no
        // recorded time, the answer is true.
        return !mainActivityOnStopInvoked && when (proxyActivityOnCreateInColdStartGap) {
            true -> true
            false -> false
            null -> applicationOnCreateFinishTime?.let {
                SystemClock.elapsedRealtime() < it + SPECULATIVE_COLD_START_MS
            } ?: true
        }
    }

    override fun onMainActivityCreate(activity: YandexBrowserMainActivity, isRecreate: Boolean) {
        if (proxyActivityOnCreateInColdStartGap == null) {
            // Если вдруг активити запустилась раньше прокси,
            // то это точно не холодный старт
            proxyActivityOnCreateInColdStartGap = false
        }
        // A recreated activity has already lived once, so this launch can no longer count as a
        // cold start.
        if (isRecreate) {
            mainActivityOnStopInvoked = true
        }
    }

    override fun onMainActivityStart() = Unit

    override fun onMainActivityStop() {
        mainActivityOnStopInvoked = true
    }

    override fun onProxyActivityCreate() {
        // Only the first decision counts. Later proxy creations, or a main activity that came
        // first, keep the stored answer.
        if (proxyActivityOnCreateInColdStartGap != null) {
            return
        }

        val applicationOnCreateFinishTime = applicationOnCreateFinishTime
        if (applicationOnCreateFinishTime == null) {
            ErrorReporter.logError("ColdStartInfo: application.onCreate finish time is not specified")
            return
        }

        val timeBetweenApplicationAndProxyActivity =
            SystemClock.elapsedRealtime() - applicationOnCreateFinishTime
        // A gap of zero or less is left out of the histogram but still sets the flag below.
        if (timeBetweenApplicationAndProxyActivity > 0) {
            recordHistogramProxy.recordCustomTimesHistogram(
                100,
                timeBetweenApplicationAndProxyActivity,
                1,
                20000,
                "ABRO.StartupTime.TimeBetweenAppAndProxyActivity",
                TimeUnit.MILLISECONDS
            )
        }
        // If app onCreate finished at 10000 ms, a proxy created at 14999 gives true and one
        // created at 15000 gives false.
        proxyActivityOnCreateInColdStartGap =
            timeBetweenApplicationAndProxyActivity < SPECULATIVE_COLD_START_MS
    }

    override fun appOnCreateFinished() {
        applicationOnCreateFinishTime = SystemClock.elapsedRealtime()
    }
}
