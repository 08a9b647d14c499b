package com.yandex.browser.jetweb

import J.N

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.room.util.DBUtilApp
import androidx.tracing.TraceApp

import com.yandex.alice.scenario.PageScenario
import com.yandex.alice.scenario.PageScenarioDelegate
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider
import com.yandex.browser.alice.webui.infobars.AliceWebUiInfoBarController
import com.yandex.browser.alice.webui.reporter.AliceWebUiHistogramRecorder
import com.yandex.browser.alice.webui.webview.AliceWebViewHelper
import com.yandex.browser.alice.webui.webview.AliceWebViewHelperAttacher
import com.yandex.browser.alice.webui.webview.AliceWebViewSafeAreaInsetsApplier
import com.yandex.browser.alice.webui.webview.AliceWebViewState
import com.yandex.browser.alice.webui.webview.`AliceWebViewState$Loading`
import com.yandex.browser.alice.webui.webview.`AliceWebViewState$Loaded`
import com.yandex.browser.alice.webui.webview.`AliceWebViewState$Failed`
import com.yandex.browser.alice.webui.webview.AliceWebViewStubsController
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState` as StubsState
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState$Failed` as StubsStateFailed
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState$Loading` as StubsStateLoading
import com.yandex.browser.alice.webui.webview.`AliceWebViewStubsController$StubsState$None` as StubsStateNone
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
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController
import com.yandex.browser.root.CommonInitPreferences.Companion.tabHelpersProvider
import com.yandex.browser.speech.alice.navigation.AliceSerpApi
import com.yandex.browser.suggest.DefaultSuggestScreenTypeHelper
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabConfigProviderImpl
import com.yandex.browser.tabs.navigation.complexnav.AliceSerpNavTooltipController
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridgeProvider
import com.yandex.browser.yazeka.chat.prerender.YazekaChatPrerenderController
import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenTypeHelper

import java.util.concurrent.TimeUnit

import org.chromium.base.Callback

/** A [StateObserver] that runs the callback selected by [objectClass] on [wrappedObject]. */
class DispatchingStateObserver(
        val wrappedObject: Any,
        val objectClass: Int
) : StateObserver {
    /**
     * objectClass must match the runtime type of wrappedObject, or the cast throws
     * ClassCastException. Any value other than 0 to 27 (or one of the cut 7, 16, 18), including a
     * negative one, falls to the else branch.
     */
    override fun onChange() {
        when (objectClass) {
            // This case does the same work as the observer that NetworkOffliningPolicy builds
            // itself. Each false notification posts the timer again.
            0 -> {
                val policy = wrappedObject as NetworkOffliningPolicy
                val networkLostTimer = policy.mNetworkLostTimer
                val activityHandler = policy.mActivityHandler
                if (policy.mNetworkExecutionValve.mValue) {
                    // removeCallbacks drops every pending post of this runnable, including repeats
                    // from several false notifications.
                    activityHandler.handler.removeCallbacks(networkLostTimer)
                    // Clears the flag only when it is set, so repeated true notifications do not
                    // call updateValue.
                    if (policy.mValue) {
                        policy.updateValue(false)
                    }
                } else {
                    activityHandler.handler.postDelayed(networkLostTimer, 5000L)
                }
            }
            1 -> {
                val controller = wrappedObject as AliceWebUiInfoBarController
                controller.infoBarContainer.setWebContents(controller.webContentsProvider.webContents)
            }
            2 -> {
                val recorder = wrappedObject as AliceWebUiHistogramRecorder
                val state = recorder.loadingStateObservable.state
                if (state is `AliceWebViewState$Loading`) {
                    // Loading stores the start time. A later Loaded records the uptime difference,
                    // for example a start at 1000 and a load at 1450 give 450 ms.
                    recorder.loadingEventTimestamp = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
                } else if (state is `AliceWebViewState$Loaded`) {
                    // Skips Loaded with no Loading before it, such as a second Loaded in a row.
                    if (recorder.loadingEventTimestamp != EventTimestamp.EMPTY) {
                        val now = EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
                        recorder.histogramRecorder.recordTimesHistogram(
                                "ABRO.AliceWebBottomSheet.LoadTime",
                                now.uptimeMillis - recorder.loadingEventTimestamp.uptimeMillis,
                                TimeUnit.MILLISECONDS)
                        // Resets to EMPTY so one Loading is measured at most once.
                        recorder.loadingEventTimestamp = EventTimestamp.EMPTY
                    }
                }
            }
            3 -> {
                val queue = wrappedObject as CacheRequestsQueue
                val webContents = (queue.mRequests as AliceWebUiWebContentsProvider).webContents
                // Nothing happens until web contents exist. The pending scenario stays queued
                // until then.
                if (webContents != null) {
                    val scenario = queue.mCallback as PageScenario?
                    if (scenario != null) {
                        TraceApp.processScenario(queue.mCurrentRequest as PageScenarioDelegate, webContents, scenario)
                        // Cleared after processing so a later change does not replay the same
                        // scenario.
                        queue.mCallback = null
                    }
                }
            }
            4 -> {
                val attacher = wrappedObject as AliceWebViewHelperAttacher
                val webContents = attacher.webContentsProvider.webContents
                if (webContents != null) {
                    val capabilities = attacher.capabilities
                    // The helper is stored as user data keyed by AliceWebViewHelper class on these
                    // web contents.
                    webContents.getOrSetUserData(AliceWebViewHelper::class.java) { contents ->
                        AliceWebViewHelper(contents, capabilities)
                    }
                }
            }
            5 -> (wrappedObject as AliceWebViewSafeAreaInsetsApplier).tryApplyInsets()
            6 -> {
                val controller = wrappedObject as AliceWebViewStubsController
                val webViewState = controller.webViewObservable.state
                // The loading stub shows while the login state is 2 or the web view is loading. A
                // Failed web view keeps its error and reload action, and anything else maps to
                // None.
                val newState: StubsState =
                        if (controller.loginObservable.state != 2 && webViewState !is `AliceWebViewState$Loading`) {
                            if (webViewState is `AliceWebViewState$Failed`) {
                                StubsStateFailed(webViewState.connectionError, webViewState.reload)
                            } else {
                                StubsStateNone.INSTANCE
                            }
                        } else {
                            StubsStateLoading.INSTANCE
                        }
                // Acts only on a real change, so repeated notifications with an equal state do not
                // rebuild the stub view.
                if (newState != controller.state) {
                    controller.state = newState
                    if (newState !is StubsStateNone) {
                        val darkTheme = controller.darkTheme
                        val bottomSheetContainer = controller.bottomSheetContainer
                        // Each stub branch replaces all children of the container with a single
                        // full-size ComposeView.
                        when (val currentState = controller.state) {
                            is StubsStateLoading -> {
                                val view = ComposeView(controller.activity)
                                view.setContent { controller.LoadingStubContent(darkTheme) }
                                bottomSheetContainer.removeAllViews()
                                bottomSheetContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            }
                            is StubsStateFailed -> {
                                val view = ComposeView(controller.activity)
                                view.setContent { controller.FailedStubContent(darkTheme, currentState) }
                                bottomSheetContainer.removeAllViews()
                                bottomSheetContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            }
                            is StubsStateNone -> Unit
                        }
                        val stubsVisibilityObservable = controller.stubsVisibilityObservable
                        // The show path runs only when the stubs are not already marked as
                        // showing.
                        if (!stubsVisibilityObservable.isShowing) {
                            // 5 is the hidden bottom sheet state
                            if (controller.bottomSheetBehavior.state == 5) {
                                controller.viewProvider.stubsShadow.value.alpha = 0f
                            }
                            // Set before expanding so that later state changes skip this block.
                            stubsVisibilityObservable.isShowing = true
                            controller.bottomSheetBehavior.addBottomSheetCallback(controller.bottomSheetCallback)
                            val container: View = controller.bottomSheetContainer
                            // Expands at once only when the container has a finished layout.
                            // Otherwise expansion waits for the next layout pass.
                            if (container.isLaidOut && !container.isLayoutRequested) {
                                controller.bottomSheetBehavior.setState(3)
                            } else {
                                container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                    override fun onLayoutChange(
                                            view: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int) {
                                        // Removes itself so the sheet is expanded on the first
                                        // layout only.
                                        view.removeOnLayoutChangeListener(this)
                                        controller.bottomSheetBehavior.setState(3)
                                    }
                                })
                            }
                        }
                    } else {
                        // The None state hides the stub content instead of adding a view.
                        controller.tryHideContent()
                    }
                }
            }
            // Kinds 7 (FeedbackScreenshotCaptor), 16 (NativePretendingPaintDataProvider) and 18
            // (FlexNtpSecondaryScreensRestriction) are cut: no file creates them, and they called
            // members that no file declares.
            8 -> {
                val manager = wrappedObject as PreloadActivationManager
                // Copies the policy value before notifying, so observers read the updated flag.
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
                // The tab id is published as a string, or null when there is no active tab.
                provider._state.value = provider.activeTabProvider.value?.tabId?.toString()
            }
            13 -> {
                val observable = wrappedObject as ActiveTabObservable
                // The tab observer moves from the previously stored tab to the new one. The old
                // tab is read before the field is overwritten.
                val previousTab = observable.activeTabController?.component?.nativeTab
                val tabObserver = observable.tabObserver
                previousTab?.removeObserver(tabObserver)
                val value = observable.activeTabProvider.value
                observable.activeTabController = value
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
            17 -> (wrappedObject as FindInPageCloseController).mFindInPageControllerProxy.close(3)
            19 -> {
                val controller = wrappedObject as CvcUnmaskDialogController
                val saveToTrustHelper = controller.mCardSaveToTrustHelper
                // Nothing happens while saving is in progress. Once saving stops, the dialog stops
                // observing and closes.
                if (!saveToTrustHelper.get().isSavingInProgress) {
                    saveToTrustHelper.get().removeObserver(controller.mOnCardSavingToTrustStateChanged)
                    // On a save error the dialog closes and the last card is saved again.
                    if (saveToTrustHelper.get().hasSavingError) {
                        controller.closeDialog(false, false)
                        // Retry saving the last card to the trust storage.
                        val helper = saveToTrustHelper.get()
                        DBUtilApp.assertsAreIgnored()
                        val lastGuid = helper.lastGuid
                        // The retry runs only when a last guid is recorded.
                        if (lastGuid != null) {
                            helper.lastGuid = lastGuid
                            // Marked in progress and announced before the native call.
                            // onSaveToTrustResult receives the outcome.
                            helper.isSavingInProgress = true
                            helper.notifyObservers()
                            N.MgVhmL9C(
                                    PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid,
                                    lastGuid,
                                    Callback<Boolean> { success -> helper.onSaveToTrustResult(success) })
                        }
                    } else {
                        controller.closeDialog(true, true)
                    }
                }
            }
            20 -> {
                val api = wrappedObject as AliceSerpApi
                val previousTab = api.activeTab
                val tabObserver = api.tabObserver
                // The stored tab is cast to ChromiumTab to detach the observer before switching.
                if (previousTab != null) {
                    (previousTab as ChromiumTab).removeObserver(tabObserver)
                }
                val nativeTab = api.activeTabProvider.value?.component?.nativeTab
                api.activeTab = nativeTab
                nativeTab?.addObserver(tabObserver)
            }
            21 -> (wrappedObject as DefaultSuggestScreenTypeHelper).notifyScreenChangedIfNeeded()
            22 -> {
                val impl = wrappedObject as SummarizationActiveTabImpl
                val previousTab = impl.activeTab
                val activeWebContentsObserver = impl.activeWebContentsObserver
                // Detaches from the previous tab's active web contents and resets the content
                // observer before switching tabs.
                if (previousTab != null) {
                    val previousComponent = previousTab.component
                    if (previousComponent != null) {
                        previousComponent.activeWebContents.removeObserver(activeWebContentsObserver)
                    }
                }
                impl.contentObserver?.observe(null)
                val newTab = impl.activeTabProvider.notIncognitoValue
                impl.activeTab = newTab
                // A new content observer is created only when the new tab has web contents.
                // Otherwise the old one stays, observing null.
                if (newTab != null) {
                    var webContentsComponent: TabWebContentsComponent? = null
                    val newComponent = newTab.component
                    if (newComponent != null) {
                        webContentsComponent = newComponent.activeWebContents.webContentComponent as TabWebContentsComponent?
                    }
                    val webContents = webContentsComponent?.webContents
                    if (webContents != null) {
                        impl.contentObserver = impl.createContentObserver(webContents)
                    }
                }
                // Attaching to the new tab's active web contents lets later web contents swaps in
                // that tab be observed.
                val currentComponent = impl.activeTab?.component
                if (currentComponent != null) {
                    currentComponent.activeWebContents.addObserver(activeWebContentsObserver)
                }
                // Every observer gets helpers for both the previous and the new tab. Either may be
                // built from null.
                for (observer in impl.observable.observers) {
                    observer.onTabChanged(tabHelpersProvider(previousTab), tabHelpersProvider(impl.activeTab))
                }
            }
            23 -> (wrappedObject as ActiveTabConfigProviderImpl).onTabChanged()
            24 -> {
                val controller = wrappedObject as AliceSerpNavTooltipController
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
                // The bridge is null when there is no active tab or no bridge is registered for
                // its web contents.
                val bridge = if (webContents != null) {
                    provider.jsApiBridgeRegistry.get().yazekaChatBridgesMap[webContents] as YazekaChatJsApiBridge?
                } else {
                    null
                }
                provider.setActiveBridge(bridge)
            }
            27 -> {
                val controller = wrappedObject as YazekaChatPrerenderController
                val url = controller.activeTabProvider.get().value?.url
                // Preloading is scheduled only for a non-blank Yazeka chat URL.
                if (url != null && !url.isBlank() && YazekaUriUtils.isYazekaChatUri(url)) {
                    controller.schedulePreloading(YazekaChatPrerenderController.ScheduleReason.YAZEKA_CHAT_OPENNED)
                }
            }
            else -> (wrappedObject as YazekaSuggestScreenTypeHelper).notifyScreenChangedIfNeeded()
        }
    }

}
