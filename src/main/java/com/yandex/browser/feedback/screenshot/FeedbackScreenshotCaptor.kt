/*
 * Keeps a feedback screenshot in the holder in step with the activity lifecycle. On pause it
 * captures after the root view's queued work. On resume or an active-tab change it clears the
 * cache via holder.hide(). Before a configuration change it captures only if the holder returns
 * nothing. Each capture picks its strategy through createScreenshotStrategy at that moment, and
 * holder calls run in uiScope coroutines.
 */
package com.yandex.browser.feedback.screenshot

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.feedback.dialog.screenshot.FeedbackScreenshotHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityPauseResume
import com.yandex.ioc.BeforeConfigurationChange
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedbackScreenshotCaptor @Inject constructor(
    dispatcher: ActivityCallbackDispatcher,
    val holder: FeedbackScreenshotHolder,
    val activeTab: ActiveTabHolder,
    val webStrategy: FeedbackWebScreenshotCaptorStrategy,
    val windowStrategy: FeedbackWindowScreenshotCaptorStrategy,
    uiScope: ActivityCoroutineScope,
    coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    val tabManager: TabManager,
    val activator: Activator,
    activity: YandexBrowserMainActivity,
) : ActivityCreate {
    val uiScope: UiScope = uiScope
    val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers
    val activity: Activity = activity

    init {
        // One listener object covers both pause/resume and pre-configuration-change callbacks.
        dispatcher.addListener(object : ActivityPauseResume, BeforeConfigurationChange {
            override fun onActivityPause() {
                // Captured once the root view has handled its pending work
                val rootView = activity.window.decorView.rootView
                rootView.post { captureAndObserve(rootView) }
            }

            override fun onActivityResume() {
                clearCachedScreenshot()
            }

            override fun onBeforeActivityConfigurationChanged(
                activity: Activity,
                newConfig: Configuration
            ) {
                uiScope.launch {
                    val captured = holder.captureScreenshot()
                    // A null result schedules a fresh capture. Otherwise the holder keeps its
                    // existing screenshot through the configuration change.
                    if (captured == null) {
                        // The qualified this picks the captor's own activity field, not the
                        // callback's activity parameter.
                        val rootView = this@FeedbackScreenshotCaptor.activity.window.decorView.rootView
                        rootView.post { captureAndObserve(rootView) }
                    }
                }
            }
        })

        // Any tab switch drops the cached screenshot, so a later capture reflects the new tab.
        activeTab.addObserver { clearCachedScreenshot() }
    }

    private fun clearCachedScreenshot() {
        uiScope.launch {
            holder.hide()
        }
    }

    fun createScreenshotStrategy(): FeedbackScreenshotCaptorStrategy {
        val activeTab = tabManager.activeTabAdaptersTracker.activeTab
        // The window strategy is used when there is no active tab or the tab is in launcher mode,
        // and it is not the first launch. For example, a tab whose uiInfo is null compares as not
        // launcher mode and gets the web strategy. On first launch the web strategy is always
        // chosen.
        val screenshotCaptorStrategy = if (
            (activeTab == null ||
                activeTab.detector<UiInfoDetector>().uiInfo?.isLauncherMode == true) &&
            !activator.isFirstLaunch()) {
            windowStrategy
        } else {
            webStrategy
        }
        return screenshotCaptorStrategy
    }

    private fun captureAndObserve(rootView: View) {
        val screenshotCaptorStrategy = createScreenshotStrategy()
        screenshotCaptorStrategy.captureAndObserve(holder, rootView)
    }

    /**
     * This is required by ActivityCreate, and all listener setup already happens in init.
     */
    override fun onActivityCreate(intent: Intent, savedInstanceState: Bundle?) {
        // do nothing
    }
}
