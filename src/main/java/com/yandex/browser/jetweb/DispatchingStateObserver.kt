/*
 * Routes one state-change callback to one of many unrelated owners: the constructor pairs an owner
 * object with an integer kind, and onChange casts the owner to the type that kind selects and
 * reacts to the new state. Most branches read the current value of an active-tab provider and push
 * it into a field, a live value or an observer registration on the owner. Other branches time a
 * web view load, post or cancel a delayed network timer, or run a pending page scenario. The
 * observer keeps no state of its own; everything it changes lives on the wrapped object, so each
 * branch depends on what that owner holds when onChange runs.
 */
package com.yandex.browser.jetweb

import android.os.SystemClock

import androidx.tracing.TraceApp

import com.yandex.alice.scenario.PageScenario
import com.yandex.alice.scenario.PageScenarioDelegate
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider
import com.yandex.browser.alice.webui.reporter.AliceWebUiHistogramRecorder
import com.yandex.browser.alice.webui.webview.AliceWebViewSafeAreaInsetsApplier
import com.yandex.browser.alice.webui.webview.AliceWebViewState
import com.yandex.browser.alice.webui.webview.`AliceWebViewState$Loading`
import com.yandex.browser.alice.webui.webview.`AliceWebViewState$Loaded`
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.lib.pay.stickybutton.PayStickyButtonManager
import com.yandex.browser.lib.slidepanel.reviews.data.ActiveHostProvider
import com.yandex.browser.lib.slidepanel.state.OrchestratorInvalidator
import com.yandex.browser.lib.slidepanel.tab.ActiveMainTabIdProvider
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable
import com.yandex.browser.lib.tab.impl.activetab.ActiveTabApplicationScopeProviderSetter
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.menu.`BrowserMenuTabProvider$ActiveTabForMenuLiveData`
import com.yandex.browser.omnibar.bars.findinpage.FindInPageCloseController
import com.yandex.browser.speech.alice.navigation.AliceSerpApi
import com.yandex.browser.suggest.DefaultSuggestScreenTypeHelper
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabConfigProviderImpl
import com.yandex.browser.tabs.navigation.complexnav.AliceSerpNavTooltipController
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridgeProvider
import com.yandex.browser.yazeka.chat.prerender.YazekaChatPrerenderController
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenTypeHelper

import java.util.concurrent.TimeUnit

/** A [StateObserver] that runs the callback selected by [objectClass] on [wrappedObject]. */
class DispatchingStateObserver(
        val wrappedObject: Any,
        val objectClass: Int
) : StateObserver {
    /**
     * objectClass must match the runtime type of wrappedObject, or the cast throws
     * ClassCastException. Any value other than 0 to 27 (or one of the cut 1, 4, 6, 7, 16, 18, 19,
     * 22), including a negative one, falls to the else branch.
     */
    override fun onChange() {
        when (objectClass) {
            0 -> {
                val policy = wrappedObject as NetworkOffliningPolicy
                val networkLostTimer = policy.mNetworkLostTimer
                val activityHandler = policy.mActivityHandler
                // When the valve's value is true, the pending lost-network timer is removed and
                // the policy is set to false only if it is currently true, so a repeated
                // notification does not call updateValue again.
                if (policy.mNetworkExecutionValve.mValue) {
                    activityHandler.handler.removeCallbacks(networkLostTimer)
                    if (policy.mValue) {
                        policy.updateValue(false)
                    }
                } else {
                    // Otherwise the timer is posted to run after 5000 ms; nothing is removed
                    // first, so each false notification posts another run.
                    activityHandler.handler.postDelayed(networkLostTimer, 5000L)
                }
            }
            2 -> {
                val recorder = wrappedObject as AliceWebUiHistogramRecorder
                val state = recorder.loadingStateObservable.state
                // A Loading state stamps the start with both clocks; a later Loaded state turns
                // that stamp into a duration, and any other state leaves the stamp as it is.
                if (state is `AliceWebViewState$Loading`) {
                    recorder.loadingEventTimestamp = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
                } else if (state is `AliceWebViewState$Loaded`) {
                    // EMPTY marks that no load is being timed, so a Loaded state with no earlier
                    // Loading records nothing, and resetting to EMPTY afterwards keeps a second
                    // Loaded from recording again.
                    if (recorder.loadingEventTimestamp != EventTimestamp.EMPTY) {
                        val now = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
                        // Only uptime enters the duration: a start at uptime 10000 ms and a Loaded
                        // state at 10750 ms records 750 ms.
                        recorder.histogramRecorder.recordTimesHistogram(
                                "ABRO.AliceWebBottomSheet.LoadTime",
                                now.uptimeMillis - recorder.loadingEventTimestamp.uptimeMillis,
                                TimeUnit.MILLISECONDS)
                        recorder.loadingEventTimestamp = EventTimestamp.EMPTY
                    }
                }
            }
            3 -> {
                val queue = wrappedObject as CacheRequestsQueue
                // mRequests is read as the web contents provider and mCallback as a pending
                // scenario; without web contents nothing runs and the scenario stays pending for a
                // later notification.
                val webContents = (queue.mRequests as AliceWebUiWebContentsProvider).webContents
                if (webContents != null) {
                    val scenario = queue.mCallback as PageScenario?
                    if (scenario != null) {
                        TraceApp.processScenario(queue.mCurrentRequest as PageScenarioDelegate, webContents, scenario)
                        // Clearing the callback after processing makes each stored scenario run at
                        // most once.
                        queue.mCallback = null
                    }
                }
            }
            5 -> (wrappedObject as AliceWebViewSafeAreaInsetsApplier).tryApplyInsets()
            // Kinds 7 (FeedbackScreenshotCaptor), 16 (NativePretendingPaintDataProvider) and 18
            // (FlexNtpSecondaryScreensRestriction) are cut: no file creates them, and they called
            // members that no file declares. Kinds 1, 4, 6, 19 and 22 moved to observer classes
            // beside their owners; no file creates them here.
            8 -> {
                val manager = wrappedObject as PreloadActivationManager
                // The flag is copied before observers are notified, so they read the policy's
                // current value.
                manager.mIsOffline = manager.mNetworkOffliningPolicy.mValue
                manager.notifyObservers()
            }
            9 -> {
                val manager = wrappedObject as PayStickyButtonManager
                manager.updateStateOnTab(manager.activeTab.value)
            }
            10 -> {
                val provider = wrappedObject as ActiveHostProvider
                provider.activeTabController.value = provider.activeTabProvider.notIncognitoValue
            }
            11 -> (wrappedObject as OrchestratorInvalidator).checkActiveTabNeedsReload()
            12 -> {
                val provider = wrappedObject as ActiveMainTabIdProvider
                // Publishes the active tab id as a string, for example id 42 becomes "42", or null
                // when there is no active tab or it has no id.
                provider._state.value = provider.activeTabProvider.value?.tabId?.toString()
            }
            13 -> {
                val observable = wrappedObject as ActiveTabObservable
                // The tab observer moves from the stored tab to the new one; the old tab must be
                // read before activeTabController is overwritten, or the observer would stay
                // attached to the previous tab.
                val previousTab = observable.activeTabController?.component?.nativeTab
                val tabObserver = observable.tabObserver
                previousTab?.removeObserver(tabObserver)
                val value = observable.activeTabProvider.value
                observable.activeTabController = value
                // A null value, component or native tab leaves the observer attached to no tab
                // until a later notification brings a tab.
                value?.component?.nativeTab?.addObserver(tabObserver)
            }
            14 -> {
                val setter = wrappedObject as ActiveTabApplicationScopeProviderSetter
                setter.activeTabSingletonProviderImpl.value = setter.activeTabProvider.value
            }
            15 -> {
                val data = wrappedObject as `BrowserMenuTabProvider$ActiveTabForMenuLiveData`
                data.value = data.mProvider.activeTabForMenu
            }
            // Every notification of this kind closes find-in-page, passing 3 to close.
            17 -> (wrappedObject as FindInPageCloseController).mFindInPageControllerProxy.close(3)
            20 -> {
                val api = wrappedObject as AliceSerpApi
                // Same observer move as kind 13, but the stored value is the native tab itself,
                // cast to ChromiumTab only for removal.
                val previousTab = api.activeTab
                val tabObserver = api.tabObserver
                if (previousTab != null) {
                    (previousTab as ChromiumTab).removeObserver(tabObserver)
                }
                // A missing provider value, component or native tab stores null, so the next
                // notification has nothing to detach.
                val nativeTab = api.activeTabProvider.value?.component?.nativeTab
                api.activeTab = nativeTab
                nativeTab?.addObserver(tabObserver)
            }
            21 -> (wrappedObject as DefaultSuggestScreenTypeHelper).notifyScreenChangedIfNeeded()
            23 -> (wrappedObject as ActiveTabConfigProviderImpl).onTabChanged()
            24 -> {
                val controller = wrappedObject as AliceSerpNavTooltipController
                // Same move as kind 20, kept on the tooltip controller's own activeTab and
                // tabObserver fields.
                val previousTab = controller.activeTab
                val tabObserver = controller.tabObserver
                if (previousTab != null) {
                    (previousTab as ChromiumTab).removeObserver(tabObserver)
                }
                val nativeTab = controller.activeTabProvider.value?.component?.nativeTab
                controller.activeTab = nativeTab
                nativeTab?.addObserver(tabObserver)
            }
            25 -> (wrappedObject as YazekaActiveChatStreamingControllerImpl).updateStreamingState()
            26 -> {
                val provider = wrappedObject as YazekaChatJsApiBridgeProvider
                val webContents = provider.activeTabProvider.value?.webContents
                // With no web contents, or when the registry map holds no bridge for them, the
                // active bridge is set to null rather than left unchanged.
                val bridge = if (webContents != null) {
                    // The registry is obtained through get() on every notification, and the map is
                    // keyed by the web contents instance of the active tab.
                    provider.jsApiBridgeRegistry.get().yazekaChatBridgesMap[webContents] as YazekaChatJsApiBridge?
                } else {
                    null
                }
                provider.setActiveBridge(bridge)
            }
            27 -> {
                val controller = wrappedObject as YazekaChatPrerenderController
                val url = controller.activeTabProvider.get().value?.url
                // Preloading is scheduled only for a non-blank URL that isYazekaChatUri accepts;
                // null and blank URLs are rejected before the matcher is called, and other URLs
                // schedule nothing.
                if (url != null && !url.isBlank() && YazekaUriUtils.isYazekaChatUri(url)) {
                    controller.schedulePreloading(YazekaChatPrerenderController.ScheduleReason.YAZEKA_CHAT_OPENNED)
                }
            }
            else -> (wrappedObject as YazekaSuggestScreenTypeHelper).notifyScreenChangedIfNeeded()
        }
    }

}
