/*
 * Routes Chromium WebContents events and overscroll events to many different owner objects through
 * one observer type. Each instance stores an integer classId and an untyped owner in onLoad. Every
 * callback checks classId, casts onLoad to the type that classId expects, and then updates that
 * owner's fields or calls into it. Callbacks with no branch for the instance's classId do nothing.
 * Some branches stop observing with observe(null) after their first event. Others work in pairs
 * across callbacks: classId 21 records a navigation when it starts and reports it when it
 * finishes, and classId 22 replaces an overscroll bridge that calls back into this object.
 */
package com.yandex.browser.newfavorites

import com.yandex.browser.report.MainReporter
import J.N
import android.os.SystemClock
import androidx.room.util.DBUtilApp
import com.yandex.browser.alice.AlicePageChatTabHelperBridge
import com.yandex.browser.alice.tab.AliceTabComponentAttacher
import com.yandex.browser.alice.tab.error.AliceTabErrorController
import com.yandex.browser.alice.tab.error.AliceTabErrorObserver
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.config.Config
import com.yandex.browser.config.NeuroSummarizerTabUrlHelper
import com.yandex.browser.content.OverscrollDelegateBridge
import com.yandex.browser.helpers.BaseTTFPHistogramRecorder
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.inside.content.InsideContent
import com.yandex.browser.inside.content.InsideContentController
import com.yandex.browser.inside.content.InsideContentFactory
import com.yandex.browser.inside.view.InsideView
import com.yandex.browser.menu.DarkModeTabMenuResetStateHelper
import com.yandex.browser.navigation.intenthandler.welcome.MordaWelcomeHistogramRecorder
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeTabOpenObservable
import com.yandex.browser.offline.OfflineModeHolder
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder
import com.yandex.browser.omnibar.bars.address.tray.icons.DesktopModeIcon
import com.yandex.browser.report.reporter.changescreen.ChangeScreenBrowsingReporter
import com.yandex.browser.summarization.SummarizationBottomSheetAutoHideController
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.core.article.SummarizationArticleTabHelper
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade
import com.yandex.browser.summarization.internal.core.video.`SummarizationVideoActiveTabFacade$1`
import com.yandex.browser.tabs.DefaultTabStripModelTabList
import com.yandex.browser.tabs.alicereader.AliceReaderInitHelper
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.resolveTabType
import com.yandex.browser.tabs.fab.scroll.FabScrollController
import com.yandex.browser.tabs.search2bro.YazekaAppBrowserControlsNotifier
import com.yandex.browser.tabs.tablist.ChromiumTabObserver
import com.yandex.browser.tabs.turboapps.TurboAppReportingDelegate
import com.yandex.browser.tabs.turboapps.TurboAppSessionInfo
import com.yandex.browser.tabs.turboapps.`TurboAppReportingDelegate$NavigationData`
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.turboapps.wow.splash.TimeoutState
import com.yandex.browser.turboapps.wow.splash.WowSplashState
import com.yandex.browser.ytp.StateLiveData
import com.yandex.ioc.ActivityDestroy
import com.yandex.report.ReportManager
import com.yandex.yazeka.ChatListTabNavigationObserver
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl
import org.chromium.content.browser.webcontents.WebContentsImpl
import org.chromium.content_public.browser.GlobalRenderFrameHostId
import org.chromium.content_public.browser.LoadCommittedDetails
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.Page
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL

class NavigationWaiter : WebContentsObserver, OverscrollDelegateBridge.Delegate {
    // Selects which owner this observer reports to.
    @JvmField
    val classId: Int

    /**
     * Owner object that each callback casts according to classId; it is never null-checked before
     * the cast, so a missing or wrongly typed owner throws on the first matching event.
     */
    @JvmField
    val onLoad: Any?

    constructor(o: Any?, contents: WebContents?, id: Int) : super(contents) {
        classId = id
        onLoad = o
    }

    /**
     * Starts without any web contents; the owner is the ActivityDestroy instance. Only branches
     * whose classId matches id will ever read it.
     */
    constructor(destroy: ActivityDestroy?, id: Int) : super() {
        classId = id
        onLoad = destroy
    }

    /**
     * Fixes classId at 0, so the only branch that uses this waiter is the one in didStopLoading
     * that invokes the callback.
     */
    constructor(
        webContents: WebContents?,
        onLoad: WebViewLoadCallback?
    ) : super(webContents) {
        classId = 0
        this.onLoad = onLoad
    }

    /**
     * Fixes classId at 23 and observes the state's own web contents, so didSwapFirstFrame can move
     * that state's controller forward.
     */
    constructor(state: TimeoutState) : super(state.webContents) {
        classId = 23
        onLoad = state
    }

override fun onSupportedColorSchemeChanged() {
    // Only classId 7 reacts; the color scheme change becomes an observer notification on the dark
    // mode helper.
    if (this.classId == 7) {
        (this.onLoad as DarkModeTabMenuResetStateHelper).notifyObservers()
    }
}

override fun titleWasSet(title: String?) {
    if (this.classId != 20) {
        return
    }
    val chromiumTabObserver = this.onLoad as ChromiumTabObserver
    // A null title becomes the empty string, so setTitle never receives null.
    var trimmedTitle = ""
    if (title != null) {
        // Trims every leading and trailing char whose code is at or below a space, so "  News\n"
        // becomes "News".
        trimmedTitle = title.trim { it <= ' ' }
    }
    chromiumTabObserver.mTabHelper.setTitle(trimmedTitle)
}

override fun primaryPageChanged(page: Page?) {
    // classId 11 refreshes the desktop mode icon with true. classId 13 fans the page change out to
    // every summarization observer, and each observer is handled according to its own classId.
    when (this.classId) {
        11 -> (this.onLoad as DesktopModeIcon).updateState(true)

        13 -> {
            val summarizationActiveTabImpl = this.onLoad as SummarizationActiveTabImpl
            @Suppress("UNCHECKED_CAST")
            val observers =
                summarizationActiveTabImpl.observable.observers as Iterable<`SummarizationVideoActiveTabFacade$1`>
            for (observer in observers) {
                // Observer kind 0 clears the video data, 1 hides the bottom sheet, and any
                // other value is treated as the article facade.
                when (observer.kind) {
                    0 -> {
                        (observer.owner as SummarizationVideoActiveTabFacade).dataModel.clearData()
                    }

                    1 -> {
                        (observer.owner as SummarizationBottomSheetAutoHideController).stateModel.hide()
                    }

                    else -> {
                        val impl = observer.owner as SummarizationArticleActiveTabFacadeImpl
                        val activeTabProvider = impl.activeTabProvider
                        val pageUrl = activeTabProvider.pageUrl()
                        // A page whose URL matches the neuro summarizer helper is always reported
                        // as unavailable, and the native state is not queried for it.
                        val matchesUrl =
                            NeuroSummarizerTabUrlHelper.isUrlMatches(pageUrl?.spec)
                        var available = false
                        if (!matchesUrl) {
                            val tabHelper = activeTabProvider.getArticleTabHelper()
                            if (tabHelper != null) {
                                val bridge = tabHelper.mSummarizationArticleTabBridge
                                // Without a bridge the state falls back to 0, which counts as
                                // unavailable, just as a missing tab helper does.
                                val state = if (bridge != null) {
                                    N.MAU4jTV7(bridge.mNativeSummarizationTabHelperAndroid, bridge)
                                } else {
                                    0
                                }

                                // Only native results 1 and 2 count as available; for example, a
                                // result of 2 gives true and a result of 3 gives false.
                                if (state == 1 || state == 2) {
                                    available = true
                                }
                            }
                        }
                        // Called for every article observer whatever the outcome, so a false
                        // result also reaches the facade.
                        SummarizationArticleActiveTabFacadeImpl.`_access$notifyAvailabilityUpdated`(impl, available, true)
                    }
                }
            }
        }
    }
}

override fun didStopLoading(gurl: GURL?, flag: Boolean) {
    val obj = this.onLoad
    when (this.classId) {
        // classId 9 refreshes the offline state first and notifies the listeners only when the
        // page that just finished loading turns out to be offline.
        9 -> {
            val offlineModeHolder = obj as OfflineModeHolder
            offlineModeHolder.updateState()
            if (offlineModeHolder.mIsCurrentPageOffline) {
                for (listener in offlineModeHolder.mListeners) {
                    listener.onOfflinePageLoaded()
                }
            }
        }

        0 -> {
            // Stops observing before the callback runs, so one waiter invokes the callback only
            // once, even if the callback starts another load.
            observe(null)
            (obj as WebViewLoadCallback).invoke()
        }

        // classId 15 reports a tab change both here and in didStartLoading, so the owner sees the
        // start and the end of every load.
        15 -> {
            val tabChangeObserver = obj as DefaultTabStripModelTabList.TabChangeObserver
            tabChangeObserver.owner.onTabChanged(tabChangeObserver.mTab)
        }
    }
}

override fun primaryMainFrameRenderProcessGone(value: Int) {
    // Only classId 6 reacts: inside content whose renderer died is either flagged for reload or
    // torn down.
    if (this.classId != 6) {
        return
    }
    val insideContent = this.onLoad as InsideContent
    val controller = insideContent.mDelegate.clock as InsideContentController
    // Active content is not torn down while it is shown; the controller is told to reload it once
    // it is hidden.
    if (controller.isContentActive(insideContent)) {
        controller.mReloadAfterHiding = true
        return
    }
    (controller.mContentFactory.get() as InsideContentFactory).mContentMap.remove(
        insideContent.mUrl
    )
    // The bridge reference is read before it is cleared, because the native release call needs
    // both its native handle and the bridge itself.
    val bridge = insideContent.mInsideContentBridge
    N.MTamie7p(bridge.mNativeInsideContentBridge, bridge)
    insideContent.mInsideContentBridge = null
    // Detaching the content's own observer here means no more events reach content that has
    // already been torn down.
    insideContent.mContentsObserver.observe(null)
}

override fun didFailLoad(isInPrimaryMainFrame: Boolean, errorCode: Int, gurl: GURL, frameState: Int) {
    val obj = this.onLoad
    when (this.classId) {
        // classId 5 stops observing when a primary main frame load fails, so
        // didFirstVisuallyNonEmptyPaint never records a TTFP for that load.
        5 -> if (isInPrimaryMainFrame) {
            observe(null)
        }

        // Offline state is refreshed on a failure but, unlike didStopLoading, no listener is
        // notified.
        9 -> (obj as OfflineModeHolder).updateState()
        21 -> {
            val turboAppTabController = obj as TurboAppTabController
            // Only failures in the primary main frame are reported; an invalid URL is reported as
            // its empty valid spec.
            if (isInPrimaryMainFrame) {
                turboAppTabController.mTurboAppReporterDelegate.onDidFailLoad(
                    errorCode, gurl.validSpecOrEmpty
                )
            }
        }
    }
}

override fun webContentsDestroyed() {
    // Only classId 1 reacts: once the chat web contents are gone, the bridge's observer is
    // detached and both references are dropped.
    if (this.classId != 1) {
        return
    }
    val chatTabHelperBridge =
        this.onLoad as AlicePageChatTabHelperBridge
    val observer = chatTabHelperBridge.mObserver
    if (observer != null) {
        observer.observe(null)
    }
    chatTabHelperBridge.mObserver = null
    chatTabHelperBridge.mChatWebContents = null
}

override fun onVisibilityChanged(visibility: Int) {
    val obj = this.onLoad
    when (this.classId) {
        // classId 3 lets the error controller decide whether to show or hide its error on each
        // visibility change.
        3 -> AliceTabErrorController.`_access$showOrHideErrorIfNeeded`(obj as AliceTabErrorController)

        26 -> {
            val accessibility = obj as WebContentsAccessibilityImpl
            val histogramRecorder = accessibility.mHistogramRecorder
            // 2 means the web contents became visible.
            if (visibility == 2) {
                // The time the contents were first shown is always recorded. After the native
                // state is refreshed, either the last disabled call time or the native
                // initialization time is stamped, depending on whether accessibility is currently
                // auto-disabled.
                histogramRecorder.mTimeOfFirstShown = SystemClock.elapsedRealtime()
                accessibility.refreshNativeState()
                if (accessibility.isNativeInitialized()) {
                    if (accessibility.mIsCurrentlyAutoDisabled) {
                        histogramRecorder.mTimeOfLastDisabledCall = SystemClock.elapsedRealtime()
                    } else {
                        histogramRecorder.mTimeOfNativeInitialization = SystemClock.elapsedRealtime()
                    }
                }
            } else {
                // Any visibility value other than 2 ends a visible period: usage histograms are
                // always recorded, while the performance data and the disable timer are handled
                // only once native code is initialized.
                histogramRecorder.recordAccessibilityUsageHistograms()
                if (accessibility.isNativeInitialized()) {
                    histogramRecorder.recordAccessibilityPerformanceHistograms()
                    if (accessibility.mIsCurrentlyAutoDisabled) {
                        // The current disabled stretch is added to the running total; for example,
                        // last disabled at 5000 ms, now 8000 ms and a total of 1000 ms gives 4000
                        // ms.
                        histogramRecorder.mOngoingSumOfTimeDisabled =
                            (SystemClock.elapsedRealtime() - histogramRecorder.mTimeOfLastDisabledCall) + histogramRecorder.mOngoingSumOfTimeDisabled
                    }
                    accessibility.mAutoDisableAccessibilityHandler.cancelDisableTimer()
                }
            }
        }
    }
}

override fun overScrollBy(value: Int, x: Float, y: Float, direction: Int) {
    // There is no classId check here: any negative direction marks the owner's OneShotInvoker as
    // invoked. The bridge built under classId 22 passes this object as its delegate.
    if (direction < 0) {
        (onLoad as OneShotInvoker).mWasInvoked = true
    }
}

override fun loadProgressChanged(progress: Float) {
    if (this.classId != 6) {
        return
    }
    val insideContent = this.onLoad as InsideContent
    // Progress arrives as a fraction and is stored as a rounded percent; for example, 0.456
    // becomes 46.
    val percent = Math.round(progress * 100.0f)
    insideContent.mLoadingProgress = percent
    val controller = insideContent.mDelegate.clock as InsideContentController
    // The percent is always stored on the content, but the progress bar is updated only while that
    // content is the active one.
    if (controller.isContentActive(insideContent)) {
        val view = controller.mInsideView.get() as InsideView
        view.mProgressBarCompletionPercent = percent
        view.requestUpdate()
    }
}

override fun didStartLoading(gurl: GURL?) {
    when (this.classId) {
        9 -> (this.onLoad as OfflineModeHolder).updateState()

        15 -> {
            val tabChangeObserver = this.onLoad as DefaultTabStripModelTabList.TabChangeObserver
            tabChangeObserver.owner.onTabChanged(tabChangeObserver.mTab)
        }
    }
}

override fun didRedirectNavigation(handle: NavigationHandle?) {
    // Only classId 24 reacts; a null handle throws because of the non-null assertion.
    if (classId != 24) {
        return
    }
    val obj = onLoad as StateLiveData
    if (handle!!.mIsInPrimaryMainFrame) {
        // Same-document redirects keep the current URL; any other primary main frame redirect
        // clears it and resets the state to 0.
        if (handle.mIsSameDocument) return
        obj.mPageUrl = null
        obj.updateState(0, null)
    }
}

override fun didSwapFirstFrame(value: Long) {
    // Only classId 23 reacts: the first swapped frame moves the splash controller to the hidden
    // state it was supplied with.
    if (this.classId != 23) {
        return
    }
    val timeoutState = this.onLoad as TimeoutState
    timeoutState.controller.changeState(timeoutState.hiddenState.get() as WowSplashState)
}

override fun didFinishNavigationInPrimaryMainFrame(navigationHandle: NavigationHandle?) {
    val obj = this.onLoad

    when (classId) {
        4 -> {
            (obj as AliceTabErrorObserver).updateErrorState(navigationHandle)
        }

        // classId 6 handles only primary main frame results; a null handle throws.
        6 -> if (navigationHandle!!.mIsInPrimaryMainFrame) {
            val insideContent = obj as InsideContent
            val delegate = insideContent.mDelegate
            val errorCode = navigationHandle.mErrorCode
            val httpStatusCode = navigationHandle.mHttpStatusCode
            // A navigation counts as failed on a negative error code or an HTTP status outside 1
            // to 399. For example, 404 or a status of 0 tears down or flags the content, while 200
            // with error 0 keeps it.
            if (errorCode < 0 || httpStatusCode <= 0 || httpStatusCode >= 400) {
                val controller = delegate.clock as InsideContentController
                if (controller.isContentActive(insideContent)) {
                    // Same rule as for a dead renderer: active content is flagged for reload after
                    // hiding rather than torn down while visible.
                    controller.mReloadAfterHiding = true
                } else {
                    (controller.mContentFactory.get() as InsideContentFactory).mContentMap.remove(
                        insideContent.mUrl
                    )
                    val bridge = insideContent.mInsideContentBridge
                    N.MTamie7p(bridge.mNativeInsideContentBridge, bridge)
                    insideContent.mInsideContentBridge = null
                    insideContent.mContentsObserver.observe(null)
                }
            }
        }

        9 -> (obj as OfflineModeHolder).updateState()

        // Passes the finished navigation's web contents, which may be null when the handle is
        // null.
        12 -> (obj as ChangeScreenBrowsingReporter)
            .updateBrowsingPageTypeAndReportIfNeeded(navigationHandle?.mWebContents)

        19 -> {
            val controller =
                (obj as YazekaAppBrowserControlsNotifier).tabTypeController.get() as TabTypeController
            val activeTab = controller.mActiveTab.value
            val previousTabType = controller.mActiveTabType
            // The tab type is recomputed from the active tab on every finished navigation, but
            // observers are notified only when the type actually changes.
            controller.mActiveTabType = resolveTabType(activeTab)
            if (previousTabType != controller.mActiveTabType) {
                controller.notifyObservers(activeTab)
            }
        }

        21 -> {
            if (navigationHandle!!.mIsInPrimaryMainFrame) {
                val reportingDelegate = (obj as TurboAppTabController).mTurboAppReporterDelegate
                val nativeNavigationHandle = navigationHandle.mNativeNavigationHandle
                val spec = navigationHandle.mUrl.spec
                val errorCode = navigationHandle.mErrorCode
                val navigationEntries = reportingDelegate.mNavigationEntries
                // Looks up the entry that didStartNavigationInPrimaryMainFrame stored under the
                // same native handle.
                val navigationData = navigationEntries[nativeNavigationHandle] as `TurboAppReportingDelegate$NavigationData`?
                if (navigationData == null) {
                    // With no start entry, a failure is reported only when a session is already
                    // running, and no activity event is logged.
                    if (errorCode != 0 && reportingDelegate.mTurboAppSessionInfo != null) {
                        reportingDelegate.onDidFailLoad(errorCode, spec)
                    }
                } else {
                    val timestamp = navigationData.timestamp
                    if (errorCode != 0) {
                        reportingDelegate.onDidFailLoad(errorCode, spec)
                        // A failed navigation is reported and its entry removed, so no duration is
                        // logged for it.
                        navigationEntries.remove(nativeNavigationHandle)
                    } else {
                        var sessionInfo = reportingDelegate.mTurboAppSessionInfo
                        // When no session exists, a temporary "navigation" session info with a new
                        // random UUID is built for this event only; it is not stored back on the
                        // delegate.
                        if (sessionInfo == null) {
                            val uuid = UUID.randomUUID()
                            val tabController = reportingDelegate.mController
                            sessionInfo = TurboAppSessionInfo(
                                "navigation", tabController.mBaseUrl, uuid,
                                tabController.mOriginalTargetUrl
                            )
                        }
                        // The duration is the wall-clock time since the start entry; for example,
                        // a start at 1000 ms and a finish at 1350 ms gives 350.
                        val duration = System.currentTimeMillis() - timestamp
                        val params = TurboAppReportingDelegate.createParamsFromSessionInfo(sessionInfo, timestamp)
                        params["duration"] = duration
                        params["url"] = spec
                        ReportManager.getReporter("main").logEvent("activity navigation", params as Map<String, *>)
                        // The entry is removed once it has been logged, so each started navigation
                        // is reported at most once.
                        navigationEntries.remove(nativeNavigationHandle)
                        // Session info is cleared only when the delegate is inactive and no
                        // started navigations are still pending.
                        if (!reportingDelegate.mActive && navigationEntries.isEmpty()) {
                            reportingDelegate.mTurboAppSessionInfo = null
                        }
                    }
                }
            }
        }

        // classId 22 reacts only to a committed cross-document navigation in the primary main
        // frame, and only while this observer still has web contents.
        22 -> if (navigationHandle!!.mIsInPrimaryMainFrame && !navigationHandle.mIsSameDocument && navigationHandle.mHasCommitted) {
            val webContents = this.mWebContents
            if (webContents != null) {
                // Recreate the overscroll bridge for the newly committed page.
                val invoker = obj as OneShotInvoker
                val previousBridge = invoker.mTask as OverscrollDelegateBridge?
                if (previousBridge != null) {
                    val nativeBridge = previousBridge.mNativeOverscrollDelegateBridge
                    // The old native bridge is released only when its handle is nonzero; a handle
                    // of 0 is skipped.
                    if (nativeBridge != 0L) {
                        N.MTPvFNx5(nativeBridge, previousBridge)
                    }
                }
                // The new bridge takes this observer as its delegate, so overScrollBy events for
                // the new page reach the same OneShotInvoker.
                invoker.mTask = OverscrollDelegateBridge(
                    webContents.topLevelNativeWindow.mDisplayAndroid,
                    webContents, this
                )
            }
        }

        // Only cross-document primary main frame navigations update the stored URL; same-document
        // changes keep the earlier one.
        24 -> if (navigationHandle!!.mIsInPrimaryMainFrame && !navigationHandle.mIsSameDocument) {
            val stateLiveData = obj as StateLiveData
            stateLiveData.mPageUrl = navigationHandle.mUrl
            Config.isBrowser()
            // The vertical flag is read from this observer's web contents, not from the navigation
            // handle.
            stateLiveData.mIsVertical = WebVerticalsUtils.isWebVertical(this.mWebContents)
        }

        25 -> {
            val chatListTabNavigationObserver =
                obj as ChatListTabNavigationObserver
            val chatListNavigationSupportManager = chatListTabNavigationObserver.chatListNavigationSupportManager
            // Back stack tracking runs only while screenOpenedFromFlow holds a value.
            if (chatListNavigationSupportManager.screenOpenedFromFlow.value != null) {

                if (chatListTabNavigationObserver.skipNextNavigation) {
                    // A pending skip consumes exactly one navigation and leaves both the depth and
                    // the stored index unchanged.
                    chatListTabNavigationObserver.skipNextNavigation = false
                } else {
                    // A missing controller or a negative committed index yields null, so the index
                    // comparison is skipped.
                    val num: Int? = chatListTabNavigationObserver.currentWebContents
                        ?.navigationController
                        ?.lastCommittedEntryIndex
                        ?.takeIf { it >= 0 }

                    val intValue = chatListTabNavigationObserver.lastCommittedEntryIndex
                    if (num != null && intValue != null) {
                        // Moving from entry 3 to 4 adds 1 to the depth, moving from 4 to 3
                        // decrements it, and an equal index leaves the depth unchanged; the new
                        // index is stored in every case.
                        if (num > intValue) {
                            chatListNavigationSupportManager.chatListBackStackDepth.update { it + 1 }
                        } else if (num < intValue) {
                            chatListNavigationSupportManager.decrementChatListBackStackDepth()
                        }
                        chatListTabNavigationObserver.lastCommittedEntryIndex = num
                    } else if (navigationHandle != null) {
                        // Without both entry indices, fall back to the page transition flags.
                        val pageTransition = navigationHandle.mPageTransition
                        // With bit 0x200000 set, the depth is decremented. Otherwise, with bit 8
                        // clear, it is incremented. With bit 8 set and bit 0x200000 clear, nothing
                        // changes.
                        if ((0x200000 and pageTransition) != 0) {
                            chatListNavigationSupportManager.decrementChatListBackStackDepth()
                            // In this branch num or the stored index is null, so the stored index
                            // changes only when num is known.
                            chatListTabNavigationObserver.lastCommittedEntryIndex =
                                num ?: chatListTabNavigationObserver.lastCommittedEntryIndex
                        } else if ((pageTransition and 8) == 0) {
                            chatListNavigationSupportManager.chatListBackStackDepth.update { it + 1 }
                            chatListTabNavigationObserver.lastCommittedEntryIndex =
                                num ?: chatListTabNavigationObserver.lastCommittedEntryIndex
                        }
                    }
                }
            }
        }
    }
}

override fun didFinishLoadInPrimaryMainFrame(
    page: Page?,
    renderFrameHostId: GlobalRenderFrameHostId?,
    gurl: GURL?,
    flag: Boolean,
    frameState: Int
) {
    // Only classId 14 reacts: it logs whether the summarization article is available once the main
    // frame finishes loading.
    if (this.classId != 14) {
        return
    }
    val summarizationArticleTabHelper =
        this.onLoad as SummarizationArticleTabHelper
    val bridge = summarizationArticleTabHelper.mSummarizationArticleTabBridge
    // Any nonzero native result counts as available; a missing bridge gives 0 and therefore false.
    val available = (if (bridge != null) {
        N.MAU4jTV7(bridge.mNativeSummarizationTabHelperAndroid, bridge)
    } else {
        0
    }) != 0
    // The reason code is queried only when the article is unavailable; a missing bridge again
    // falls back to 0.
    val unavailableReason: Int? = if (available) {
        null
    } else {
        val reasonBridge = summarizationArticleTabHelper.mSummarizationArticleTabBridge
        if (reasonBridge != null) {
            N.MeTqkLn3(reasonBridge.mNativeSummarizationTabHelperAndroid, reasonBridge)
        } else {
            0
        }
    }
    // The map always holds the URL and the availability; the reason key is added only when the
    // article is unavailable.
    val params = buildMap<String, Any?>(3) {
        put("url", gurl?.validSpecOrEmpty)
        put("available", available)
        if (!available) {
            var reasonText = "unknown"
            // Code 1 gives "skipped readability" and code 2 gives "readability unavailable"; 0, a
            // null code or any other code keeps "unknown".
            if (unavailableReason != null && unavailableReason != 0) {
                if (unavailableReason == 1) {
                    reasonText = "skipped readability"
                } else if (unavailableReason == 2) {
                    reasonText = "readability unavailable"
                } else {
                    DBUtilApp.assertsAreIgnored()
                }
            }
            put("reason", reasonText)
        }
    }
    MainReporter.logEvent("summarization status", params)
}

override fun didStartNavigationInPrimaryMainFrame(navigationHandle: NavigationHandle?) {
    val obj = this.onLoad
    when (classId) {
        // classId 2 tries to attach the component and then removes itself from the web contents
        // observer list, so only the first primary main frame navigation start triggers an attach.
        2 -> {
            (obj as AliceTabComponentAttacher).maybeAttachComponent()
            val observerProxy = (mWebContents as WebContentsImpl).mObserverProxy
            if (observerProxy != null) {
                observerProxy.mObservers.removeObserver(this)
            }
        }

        // classId 10 ignores subframe navigations and zeroes the blocked ad counter, also dropping
        // any pending step update so an older count cannot show up afterwards.
        10 -> {
            if (!navigationHandle!!.mIsInPrimaryMainFrame) return
            val blockedAdCountHolder = obj as BlockedAdCountHolder
            val count = blockedAdCountHolder.mCount
            count.mFinalValue = 0
            count.mCurrentStep = 0
            val resetTaskRunnable = count.mUpdateStepRunnable
            if (resetTaskRunnable != null) {
                count.mHandler.removeCallbacks(resetTaskRunnable)
                count.mUpdateStepRunnable = null
            }
            // The counter is set to 0 right away instead of being animated there.
            count.setImmediately(0)
        }

        17 -> {
            val fabScrollController =
                obj as FabScrollController
            // Only a new document in the primary main frame hides the FAB; same-document changes
            // keep it.
            if (!navigationHandle!!.mIsInPrimaryMainFrame) return
            if (navigationHandle.mIsSameDocument) return
            fabScrollController.hideFab()
            // Clearing the fade flag means the next time the FAB is shown, it appears without the
            // fade animation.
            fabScrollController.mShowFadeAnimation = false
        }

        // Kind 18 (translate settings report) was cut: no file creates it, and its class is in no
        // file.

        21 -> {
            if (!navigationHandle!!.mIsInPrimaryMainFrame) return
            val reportingDelegate = (obj as TurboAppTabController).mTurboAppReporterDelegate
            val nativeNavigationHandle = navigationHandle.mNativeNavigationHandle
            val spec = navigationHandle.mUrl.spec
            val navigationEntries = reportingDelegate.mNavigationEntries
            // Stores a start record keyed by the native handle, which
            // didFinishNavigationInPrimaryMainFrame later reads to compute the duration; if a
            // handle value is reused, the newer entry replaces the older one.
            navigationEntries[nativeNavigationHandle] =
                `TurboAppReportingDelegate$NavigationData`(reportingDelegate, spec)
        }

        24 -> {
            // At the start of a cross-document primary main frame navigation, the URL is cleared
            // and the state reset to 0, matching the redirect handling.
            if (!navigationHandle!!.mIsInPrimaryMainFrame) return
            if (navigationHandle.mIsSameDocument) return
            val stateLiveData = obj as StateLiveData
            stateLiveData.mPageUrl = null
            stateLiveData.updateState(0, null)
        }
    }
}

override fun navigationEntryCommitted(loadCommittedDetails: LoadCommittedDetails?) {
    // Only classId 16 reacts: the first committed entry requests the voiceable state, and then the
    // helper's observer is detached and dropped so later commits do not repeat the request.
    if (this.classId != 16) {
        return
    }
    val obj = this.onLoad as AliceReaderInitHelper
    obj.requestVoiceableState()
    val observer = obj.mNavigationEntryCommitedObserver
    if (observer != null) {
        observer.observe(null)
        obj.mNavigationEntryCommitedObserver = null
    }
}

override fun didFirstVisuallyNonEmptyPaint() {
    when (this.classId) {
        // classId 5 records time to first paint from the stored start time to the current uptime,
        // then stops observing so only the first paint is recorded.
        5 -> {
            val bTTFPHistogramRecorder = this.onLoad as BaseTTFPHistogramRecorder
            bTTFPHistogramRecorder.recordTTFP(
                bTTFPHistogramRecorder.mStartTime,
                SystemClock.uptimeMillis(),
                bTTFPHistogramRecorder.mWasProcessStarted
            )
            observe(null)
        }

        8 -> {
            // The welcome tab's first-frame observer is detached and cleared, so only the first
            // paint counts.
            val obj = this.onLoad as WelcomeTabOpenObservable
            val baseWebContentsObserver = obj.firstFrameObserver
            baseWebContentsObserver?.observe(null)
            obj.firstFrameObserver = null
            val observableValue = obj.histogramRecorder.value
            // A histogram is recorded only when a recorder is present; the value is the uptime
            // elapsed since the activity resumed, and the name is chosen by whether the start was
            // cold or hot.
            if (observableValue != null) {
                val obj2 = observableValue as MordaWelcomeHistogramRecorder
                val uptimeMillis2 = SystemClock.uptimeMillis() - obj2.activityResumedTime
                (obj2.recordHistogramProxy.get() as RecordHistogramProxyImpl).recordCustomTimesHistogram(
                    1000, uptimeMillis2, 1L, 20000L,
                    if (obj2.coldStartInfo.isColdStart()) "ABRO.WelcomeTab.FirstFrame.Web.Cold" else "ABRO.WelcomeTab.FirstFrame.Web.Hot",
                    TimeUnit.MILLISECONDS
                )
            }
        }

        // Kind 17's load-stop branch (the delayed scroll-down FAB) was cut: no file creates kind
        // 17 (FabScrollController observes navigation itself), and its check is in no file.
    }
}

}
