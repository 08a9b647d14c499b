/*
 * Arms a timeout coroutine for each key when a view is expected, then passes that key's job and
 * the caller's stack trace to a one-shot pre-draw callback once a matching view is found.
 * startViewWatchdog must run before onTargetViewShown for a key, since the latter acts only on an
 * entry it removes from reportingData. That map is shared by both calls and the activity listener,
 * which cancels every pending job and empties the map on stop or destroy.
 */
package com.yandex.browser.runtime.tests

import android.app.Activity
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.google.mlkit.common.sdkinternal.zzn
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.divpro.core.ScreenControllerShow1
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.ioc.ActivityStartStop
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RuntimeTesterImpl(activity: YandexBrowserMainActivity,
                        activityCallbackDispatcher: ActivityCallbackDispatcher,
                        parser: XmlStartupInfoParser,
                        uiScope: ActivityCoroutineScope) : RuntimeTester {
    private val activity: Activity = activity
    private val uiScope: UiScope = uiScope
    private val reportingData = mutableMapOf<RuntimeTestsViewKey, ReportingData>()

    init {
        activityCallbackDispatcher.addListener(RuntimeTesterListener())
    }

    override fun onTargetViewShown(key: RuntimeTestsViewKey, viewIds: List<*>) {
        // Removing the entry first means a repeated call for the same key returns at once.
        val data = reportingData.remove(key) ?: return
        if (viewIds.isEmpty()) return
        // The first of the given ids that resolves to a view in the activity
        val view = viewIds.firstNotNullOfOrNull { activity.findViewById<View>(it as Int) } ?: return
        // The callback runs once, just before the view's next draw, and then detaches itself.
        OneShotPreDrawListener.add(view, zzn(5, view, data, false, viewIds, key, this))
    }

    override fun startViewWatchdog(key: RuntimeTestsViewKey) {
        // Captured here so that a timeout report points at the caller
        val stacktrace = Throwable()
        val timeoutJob = uiScope.launch(block = ScreenControllerShow1(key, this, stacktrace, null, 4))
        // A later call with the same key replaces the stored entry.
        reportingData[key] = ReportingData(timeoutJob, stacktrace)
    }

    class ReportingData(val timeoutJob: Job, val stacktrace: Throwable)

    private inner class RuntimeTesterListener : ActivityDestroy, ActivityStartStop {
        override fun onActivityStop() {
            // Jobs are cancelled before the map is cleared, so no timeout block keeps running
            // after the activity stops.
            reportingData.forEach { it.value.timeoutJob.cancel() }
            reportingData.clear()
        }

        override fun onActivityStart() {}

        override fun onActivityDestroy() {
            reportingData.forEach { it.value.timeoutJob.cancel() }
            reportingData.clear()
        }
    }
}
