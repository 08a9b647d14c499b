package com.yandex.browser.tabs.tablist

import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tablist.view.TabsViewController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.`LazyWebTabController$1`
import com.yandex.browser.tabs.TabLoadHandlerRunnable
import com.yandex.browser.tabs.controls.BrowserControl
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.div.DivAction
import org.chromium.content_public.browser.WebContentsObserver

/**
 * The tab list's loading handler, built by TabListController.createView: it ties the view
 * controller to the model controller, navigation events, render view, handler and controls holder
 * while the tab list waits for a tab to load. Moved, slots and body unchanged, out of
 * com.yandex.iot.sdk.IotSdkDependencies (the tab-loading family).
 */
class TabListTabLoadingHandler {
    @JvmField var aliceLanguage: Any? = null
    @JvmField var analytics: Any? = null
    @JvmField var authorizationApi: Any? = null
    @JvmField var coroutineDispatchers: Any? = null
    @JvmField var coroutineScope: Any? = null
    @JvmField var idProvider: Any? = null
    @JvmField var onReportEvent: Any? = null
    @JvmField var panelSettings: Any? = null
    @JvmField var remindersSynchronizer: Any? = null
    @JvmField var sdkSettings: Any? = null
    @JvmField var systemBarColorRequestHandler: Any? = null
    @JvmField var urlsProvider: Any? = null
    @JvmField var webInterfaceFacade: Any? = null

    /**
     * Does nothing unless aliceLanguage holds the tab being waited for. The slot is cleared at the
     * end, so a second call is a no-op.
     */
    fun finishWaitingForTab() {
        if ((aliceLanguage as BaseTabController?) == null) {
            return
        }
        val divAction = this.remindersSynchronizer as DivAction
        val pendingRunnable = divAction.logId as CancelableRunnable?
        if (pendingRunnable != null) {
            // The pending runnable is emptied and its reference dropped from divAction.
            pendingRunnable.mRunnable = null
            divAction.logId = null
        }
        val frameObserver: WebContentsObserver? = this.sdkSettings as `TabListTabLoadingHandler$FrameObserver`?
        if (frameObserver != null) {
            // Observing null detaches the frame observer before its slot is cleared.
            frameObserver.observe(null)
            this.sdkSettings = null
        }
        val tabObserver = this.panelSettings as `LazyWebTabController$1`?
        if (tabObserver != null) {
            (tabObserver.captured as ChromiumTab).removeObserver(tabObserver)
            this.panelSettings = null
        }
        if ((this.urlsProvider as `TabListTabLoadingHandler$BrowserControlsObserver`?) != null) {
            val topControl: BrowserControl = ((authorizationApi as `Yatagan$PilotServiceComponent$ProviderImpl`)
                    .get() as BrowserControlsHolder).mTopControl
            val controlsObserver = this.urlsProvider as `TabListTabLoadingHandler$BrowserControlsObserver`
            topControl.mSizeObservers.removeObserver(controlsObserver)
            this.urlsProvider = null
        }
        (coroutineDispatchers as TabsViewController).onTabLoadingFinished()
        (idProvider as ActivityHandler).handler
                .removeCallbacks(systemBarColorRequestHandler as TabLoadHandlerRunnable)
        aliceLanguage = null
    }
}
