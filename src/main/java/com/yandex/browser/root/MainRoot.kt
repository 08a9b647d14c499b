package com.yandex.browser.root

import android.app.Application
import android.os.SystemClock
import com.yandex.browser.MainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.traceevents.EventInterval
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.config.Features
import com.yandex.browser.push.silent.observers.AliceRemindersRefresher
import com.yandex.browser.push.silent.observers.ExperimentsRefresher
import com.yandex.browser.report.reporter.CrashMetricsReporter
import com.yandex.browser.utils.applicationContext

/**
 * The root of the main process: holds the application context and the main application component,
 * and chains the process's uncaught-exception handler.
 */
object MainRoot {
    val mContext: Application = applicationContext

    /** Set by the application start once the main application component is built. */
    lateinit var component: MainApplicationComponent

    var mOriginalUnhandledExceptionHandler: Thread.UncaughtExceptionHandler? = null
    var mCrashMetricsReporter: CrashMetricsReporter? = null
    val mUncaughtExceptionHandler = MainRootUncaughtExceptionHandler(this, 0)

    /** How long loading the features class took. */
    val mFeaturesClassInitTime: EventInterval

    init {
        RootLock.lock("Main")
        val begin = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
        Features.TAB_GROUPS.javaClass
        mFeaturesClassInitTime = EventInterval(begin, EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime()))
    }

    /** Registers the silent-push observers of the main process with the component's push manager. */
    @JvmStatic
    fun initSilentPushSubscribers(component: Any) {
        val silentPushManager = (component as `Yatagan$YazekaAppMainApplicationComponent`).cacheSilentPushManager()
        ExperimentsRefresher(mContext, silentPushManager).init()
        AliceRemindersRefresher(mContext, silentPushManager).init()
    }
}
