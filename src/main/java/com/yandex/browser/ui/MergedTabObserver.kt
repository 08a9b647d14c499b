/*
 * Routes tab observer callbacks to one owner object, held untyped in self, with the integer id
 * choosing both the cast target and the branch that runs. Each override is a when on that id, and
 * ids with no branch leave the callback as the no-op inherited from EmptyTabObserver. Branches
 * read and write the owner's fields directly, so the id must match the owner's type or the cast
 * throws ClassCastException. Callbacks depend on each other for id 9: onShown starts a reporting
 * session that onHidden reports and closes, and first-paint listeners queued in onShown are fired
 * and cleared by didFirstVisuallyNonEmptyPaint. Several onDestroyed branches unregister this
 * observer from the tab, so no callbacks arrive after destruction.
 */
package com.yandex.browser.ui

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.yandex.android.common.logger.Log
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.lib.tab.impl.ExtensionMenuHelperWrapper
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.TabThumbnailController
import com.yandex.browser.tabs.WebPageContextMenuController
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.browser.tabs.navigation.complexnav.AliceSerpNavTooltipController
import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalApplinksInfoBarController
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController
import com.yandex.browser.tabs.translate.TranslateTabController
import com.yandex.browser.tabs.turboapps.TurboAppReportingDelegate
import com.yandex.browser.tabs.turboapps.TurboAppSessionInfo
import com.yandex.browser.tabs.turboapps.`TurboAppReportingDelegate$NavigationData`
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.tabs.turboapps.events.TurboAppEventsMonitorImpl
import com.yandex.browser.utils.criticalsections.OpenPageByIntentCriticalSection
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import java.util.Objects
import java.util.UUID
import org.chromium.base.Callback
import org.chromium.base.CommandLine
import org.chromium.chrome.browser.fullscreen.FullscreenOptions
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.components.browser_ui.media.MediaSessionHelper
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.url.GURL
import com.yandex.browser.turboapps.wow.`WowShowDispatcher$Showable`


/**
 * Tab observer shared by several owners; [classId] selects which owner's callbacks run.
 */
class MergedTabObserver(
    private val self: Any,
    private val classId: Int,
) : EmptyTabObserver() {

    /**
     * For id 11, a crash, a failed load, a finished load and destruction all call stop, so the
     * critical section ends however the page attempt ends.
     */
    override fun onCrash(tab: Tab?) {
        when (classId) {
            11 -> (self as OpenPageByIntentCriticalSection).stop()
        }
    }

    override fun onPageLoadFailed(tab: Tab?) {
        when (classId) {
            11 -> (self as OpenPageByIntentCriticalSection).stop()
        }
    }

    /**
     * Id 8 saves the tab through its delegate only while the controller's save-on-finish flag is
     * set, passing false. Id 9 closes the new-tab load measurement that onPageLoadStarted opens.
     */
    override fun onPageLoadFinished(tab: Tab?, url: GURL?) {
        when (classId) {
            8 -> {
                val controller = self as TranslateTabController
                if (controller.mShouldSaveTabOnLoadFinish) {
                    controller.mDelegate.onShouldSaveTab(controller, false)
                }
            }

            9 -> {
                (self as TurboAppTabController).mAbroHistograms.loadPageInNewTab.onLoadStopped()
            }

            11 -> (self as OpenPageByIntentCriticalSection).stop()
        }
    }

    override fun onPageLoadStarted() {
        when (classId) {
            9 -> {
                val controller = self as TurboAppTabController
                controller.mAbroHistograms.loadPageInNewTab.onLoadStarted()
                // Each load start overwrites the title's entry time with the current wall-clock
                // time.
                controller.mTitle.mEnterTime = System.currentTimeMillis()
                val shortcutInfoBarController = controller.mShortcutInfoBarController
                // The icon fetch is skipped when the info bar reference yields null and no icon is
                // cached. The return leaves onPageLoadStarted at once, after the histogram and
                // entry time are already updated.
                if (shortcutInfoBarController.mShortcutInfoBarRef.get() == null &&
                    shortcutInfoBarController.mIcon == null
                ) {
                    return
                }
                shortcutInfoBarController.mShortcutIconHelper.tryFetchingIconForUrl(shortcutInfoBarController.url)
            }
        }
    }

    override fun onUrlUpdated(tab: Tab) {
        when (classId) {
            // The tooltip attempt runs on every URL update of the observed tab, not only the
            // first.
            4 -> {
                (self as AliceSerpNavTooltipController).tryShowTooltip(tab)
            }
        }
    }

    override fun onDidFinishNavigationInPrimaryMainFrame(tab: Tab?, navigation: NavigationHandle?) {
        when (classId) {
            5 -> {
                val controller = self as ExternalApplinksInfoBarController
                // Only committed, primary-main-frame, non-fragment navigations go on, and only
                // while no info bar is scheduled or shown. This keeps at most one info bar pending
                // per controller.
                if (navigation != null &&
                    navigation.mHasCommitted &&
                    navigation.mIsInPrimaryMainFrame &&
                    !navigation.mIsPrimaryMainFrameFragmentNavigation &&
                    controller.infoBarScheduler == null &&
                    controller.currentInfoBar == null
                ) {
                    if (Log.isEnabled()) {
                        Objects.toString(controller.activeTabId)
                        Objects.toString(controller.parentTabId)
                    }
                    // Take the pending external navigation only if it came from one of this controller's tabs.
                    val storage = controller.externalNavigationStorage
                    val tabIds = arrayOf<UUID?>(controller.parentTabId, controller.activeTabId)
                    val storedData = storage.externalNavigationData
                    // Stored data is taken and cleared from storage only when its fromTabId
                    // matches the parent or active tab id, so it is used once. Data from another
                    // tab stays stored. A stored entry whose fromTabId is null also matches when
                    // either of the two ids is null.
                    val navigationData = if (storedData?.fromTabId in tabIds) {
                        val data = storage.externalNavigationData
                        storage.externalNavigationData = null
                        data
                    } else {
                        null
                    }
                    // The stored data has already been removed at this point. If popups are
                    // disabled by the helper or the disable-popups switch, it is dropped without
                    // showing anything.
                    if (navigationData != null &&
                        !controller.disablePopupsHelper._isDisabled &&
                        !CommandLine.sInstance.hasSwitch("disable-popups")
                    ) {
                        // Repeats the outer check that no info bar is scheduled or shown before
                        // one is scheduled.
                        if (controller.infoBarScheduler == null && controller.currentInfoBar == null) {
                            val activeTab = controller.activeTab
                            if (activeTab != null) {
                                val infoBarContainer =
                                    activeTab.mInfoBarContainerHolder.infoBarContainer as InfoBarContainer?
                                if (infoBarContainer != null) {
                                    val tabComponent = activeTab.mTabComponent
                                    if (tabComponent != null) {
                                        val groupId = tabComponent.group.id
                                        // The group id is read now, so the delayed info bar uses
                                        // the tab's group at scheduling time, not at display time.
                                        val showInfoBar = Runnable {
                                            controller.showInfoBar(infoBarContainer, navigationData, groupId)
                                        }
                                        // Showing is deferred by infoBarDelayMs on the activity's
                                        // handler, not run inline.
                                        controller.activityHandler.handler
                                            .postDelayed(showInfoBar, controller.infoBarDelayMs)
                                        if (Log.isEnabled()) {
                                            Objects.toString(navigationData)
                                        }
                                        // Keeping the runnable marks an info bar as pending. While
                                        // it stays set, later navigations fail the null checks
                                        // above and schedule nothing.
                                        controller.infoBarScheduler = showInfoBar
                                    }
                                }
                            }
                        } else if (Log.isEnabled()) {
                            Objects.toString(navigationData)
                        }
                    }
                }
            }
        }
    }

    override fun onContentChanged(tab: Tab?) {
        when (classId) {
            // Id 12 keeps the media session helper in step with content changes. The same helper
            // receives favicons in onFaviconUpdated and is destroyed in onDestroyed.
            12 -> {
                (self as WebSearcher).maybeCreateOrUpdateMediaSessionHelper()
            }

            // Kind 13 (the engine's TabWebContentsUserData content observer, a library internal) is
            // created by no file: cut.
        }
    }

    override fun didFirstVisuallyNonEmptyPaint() {
        when (classId) {
            7 -> {
                (self as View).visibility = View.GONE
            }

            9 -> {
                val controller = self as TurboAppTabController
                // The flag is set before the listeners are notified. A later onShown then reports
                // first paint directly instead of queuing a listener that would never fire.
                // Clearing the list makes each listener fire once.
                controller.mDidFirstPaintHappened = true
                val firstPaintListeners = controller.mFirstPaintListeners
                for (listener in firstPaintListeners) {
                    listener.onResult(null)
                }
                firstPaintListeners.clear()
            }
        }
    }

    override fun onDidChangeThemeColor() {
        when (classId) {
            // Id 0 refreshes the theme color both here and when web contents are swapped.
            0 -> (self as WebContentsThemeColorProvider).update()
        }
    }

    override fun onWebContentsSwapped(tab: ChromiumTab?, didStartLoad: Boolean, didFinishLoad: Boolean) {
        when (classId) {
            0 -> (self as WebContentsThemeColorProvider).update()

            // Rebinds the events monitor to the swapped-in web contents. A null tab passes null.
            10 -> {
                (self as TurboAppEventsMonitorImpl).bindWith(tab?.webContents)
            }
        }
    }

    override fun onDestroyed(tab: Tab) {
        when (classId) {
            0 -> {
                val provider = self as WebContentsThemeColorProvider
                // Each controller is read through value and may be null, in which case that
                // unregistration is skipped.
                provider.forceDarkModeController.value?.observers?.removeObserver(provider.forceDarkModeObserver)
                provider.tabTypeController.value?.removeObserver(provider.tabTypeObserver)
            }

            2 -> {
                val controller = self as WebPageContextMenuController
                controller.mIncognitoGuard.removeObserver(controller.mIncognitoGuardObserver)
            }

            3 -> {
                // Ids 3 and 13 only detach this observer, so the tab stops calling it after
                // destruction.
                tab.removeObserver(this)
            }

            11 -> {
                (self as OpenPageByIntentCriticalSection).stop()
            }

            // Destroys the media session helper if there is one, removes this observer from the
            // loader, and nulls the loader reference.
            12 -> {
                val searcher = self as WebSearcher
                (searcher.mSearchEnginesManagerWrapper as MediaSessionHelper?)?.destroy()
                (searcher.mUrlLoader as ChromiumTab).removeObserver(this)
                searcher.mUrlLoader = null
            }

            13 -> {
                tab.removeObserver(this)
            }

            14 -> {
                (self as ExtensionMenuHelperWrapper).destroy()
            }
        }
    }

    override fun onHidden(tab: ChromiumTab?, reason: Int) {
        when (classId) {
            1 -> {
                val controller = self as TabThumbnailController
                // The flag is consumed here. A hide after a successful swipe skips exactly one
                // thumbnail update and resets the flag, so the next hide updates normally.
                if (controller.mIsThumbnailUpdatedAfterSuccessfulTabSwipe) {
                    controller.mIsThumbnailUpdatedAfterSuccessfulTabSwipe = false
                } else {
                    controller.mActiveController?.let {
                        // While the tab manager is opening an intent, no thumbnail is taken; the
                        // return ends onHidden.
                        if (controller.mTabManager.mIsOpeningIntent) {
                            return
                        }
                        controller.updateThumbnail(it, null)
                    }
                }
            }

            3 -> {
                // Hide reason 1 keeps the flag. Any other reason clears openDownloadsAfterGoBack.
                if (reason != 1) {
                    (self as BookViewerTabController).openDownloadsAfterGoBack = false
                }
            }

            5 -> (self as ExternalApplinksInfoBarController).maybeDismissInfoBar()

            6 -> {
                // Undoes what onShown sets up for id 6: removes the status-bar override and the
                // dark-theme observer that onShown adds.
                val statusBarColorController = (self as PdfViewerTabController).statusBarColorController
                (statusBarColorController.statusBarManager.get() as StatusBarManager).removeOverride(StatusBarColorSource.PDF_VIEWER)
                statusBarColorController.darkTheme.removeObserver(statusBarColorController.darkThemeObserver)
            }

            9 -> {
                val controller = self as TurboAppTabController
                val reportingDelegate = controller.mTurboAppReporterDelegate
                val visibilityController = reportingDelegate.mRenderViewVisibilityController
                // The hide reason is chosen by priority: index 0 of mHiddenBy gives "morda", else
                // index 1 gives "tab manager", else the stored possible reason, falling back to
                // "app".
                if (reportingDelegate.mActive) {
                    val hideReason = if (visibilityController.mHiddenBy.get(0)) {
                        Config.isBrowser()
                        "morda"
                    } else if (visibilityController.mHiddenBy.get(1)) {
                        "tab manager"
                    } else {
                        reportingDelegate.mPossibleReason ?: "app"
                    }
                    reportingDelegate.stopSessionAndReport(hideReason)
                    // Clears per-session hints after reporting, so the next session does not
                    // inherit them.
                    reportingDelegate.mPossibleReason = null
                    reportingDelegate.mLeavingDstUrl = null
                }
                // Resetting the open source changes how the next onShown labels its session: with
                // no parent tab it becomes "tab manager", otherwise "other".
                controller.mOpenSource = null
                val wowFacade = controller.mWowFacade
                if (wowFacade != null) {
                    // The showables come from the dispatcher's lazy task. Each gets onHide, then
                    // the frame layout is asked to relayout.
                    val showables = (wowFacade.showDispatcher.mTask as Lazy<*>)
                        .get() as Iterable<`WowShowDispatcher$Showable`>
                    for (showable in showables) {
                        showable.onHide()
                    }
                    controller.mTabFrameLayout.requestLayout()
                }
            }
        }
    }

    override fun onEnterFullscreenMode(tab: Tab, options: FullscreenOptions) {
        when (classId) {
            // Entering and exiting fullscreen call the same toggle, differing only in the boolean.
            9 -> (self as TurboAppTabController).mFullscreenController.toggleFullscreenMode(
                tab as ChromiumTab,
                true,
                1,
                null
            )
        }
    }

    override fun onExitFullscreenMode(tab: Tab) {
        when (classId) {
            9 -> (self as TurboAppTabController).mFullscreenController.toggleFullscreenMode(
                tab as ChromiumTab,
                false,
                1,
                null
            )
        }
    }

    override fun onShown(tab: Tab) {
        when (classId) {
            6 -> {
                val controller = self as PdfViewerTabController
                val statusBarColorController = controller.statusBarColorController
                statusBarColorController.darkTheme.addObserver(statusBarColorController.darkThemeObserver)
                statusBarColorController.updateStatusBarColor()
                controller.whenFragmentAdded { it.onShown() }
            }

            9 -> {
                val controller = self as TurboAppTabController
                // The counter grows on every show, even when a session is already active.
                controller.mShowsAfterLastActivation++
                val reportingDelegate = controller.mTurboAppReporterDelegate
                val reportedController = reportingDelegate.mController
                // A session starts only when none is active, so repeated onShown calls do not open
                // a second one.
                if (!reportingDelegate.mActive) {
                    val storedSource = reportedController.mOpenSource
                    // Maps the stored open source to the value reported for the session.
                    val openSource = if (storedSource != null && !storedSource.contentEquals("other")) {
                        if (storedSource == "link") {
                            val url = reportedController.mParentTab?.url
                            if (!TextUtils.isEmpty(url)) {
                                if (UrlUtils.isYandexSearchUrl(url)) {
                                    "serp"
                                } else {
                                    // A parent URL that fails the search check gives "morda" only
                                    // if it passes the TLD check and has an empty path. Otherwise,
                                    // and also for an empty URL, the result is "navigation".
                                    val uri = Uri.parse(url)
                                    if (UrlUtils.isYandexTldUrl(uri.toString()) && !UrlUtils.pathNotEmpty(uri)) {
                                        "morda"
                                    } else {
                                        "navigation"
                                    }
                                }
                            } else {
                                "navigation"
                            }
                        } else {
                            when (storedSource) {
                                "bottom_sheet" -> "bottom sheet"
                                "open_url.morda", "alice.ntp_chats" -> "morda"
                                "open_url.external" -> "external"
                                "omnibox.suggest.typed",
                                "omnibox.history",
                                "omnibox.url.suggest",
                                "omnibox.url.typed",
                                "omnibox.suggest.history",
                                "omnibox.suggest" -> "omnibox"

                                else -> if (storedSource.contains("tablo.")) "tablo" else storedSource
                            }
                        }
                    } else if (reportedController.mParentTab == null && storedSource == null) {
                        "tab manager"
                    } else {
                        "other"
                    }
                    reportingDelegate.mActive = true
                    var sessionStartTime = System.currentTimeMillis()
                    val navigationEntries = reportingDelegate.mNavigationEntries
                    // If navigations were recorded, the first entry in the map's iteration order
                    // supplies the session start time and is removed. Otherwise the start time is
                    // the current time.
                    if (!navigationEntries.isEmpty()) {
                        val entry = navigationEntries.entries.iterator().next() as Map.Entry<*, *>
                        sessionStartTime = (entry.value as `TurboAppReportingDelegate$NavigationData`).timestamp
                        navigationEntries.remove(entry.key)
                        reportingDelegate.mPossibleReason = null
                        reportingDelegate.mLeavingDstUrl = null
                    }
                    // Each session gets a fresh random UUID. Any background session info is
                    // dropped.
                    val sessionId = UUID.randomUUID()
                    val baseUrl = reportedController.mBaseUrl
                    val targetUrl = reportedController.mOriginalTargetUrl
                    val sessionInfo = TurboAppSessionInfo(openSource, baseUrl, sessionId, targetUrl)
                    reportingDelegate.mTurboAppSessionInfo = sessionInfo
                    reportingDelegate.mBackgroundSessionInfo = null
                    // The event parameters come from the session info and start time, plus the
                    // original target URL under "url", and are logged to the "main" reporter.
                    val params = TurboAppReportingDelegate.createParamsFromSessionInfo(sessionInfo, sessionStartTime)
                    params["url"] = targetUrl
                    ReportManager.getReporter("main").logEvent("activity initiated", params as Map<String, *>)
                    val reportFirstPaint = Callback<Void?> { reportingDelegate.onFirstPaint() }
                    // If first paint already happened, it is reported now. Otherwise a listener is
                    // queued for didFirstVisuallyNonEmptyPaint to fire. The stored runnable can
                    // later unregister that same listener.
                    if (reportedController.mDidFirstPaintHappened) {
                        reportFirstPaint.onResult(null)
                    } else {
                        reportedController.mFirstPaintListeners.addObserver(reportFirstPaint)
                    }
                    reportingDelegate.mRemoveListenerRunnable = Runnable {
                        reportedController.mFirstPaintListeners.removeObserver(reportFirstPaint)
                    }
                    for (listener in reportingDelegate.mListeners) {
                        listener.onSessionStarted()
                    }
                }
                val wowFacade = controller.mWowFacade
                if (wowFacade != null) {
                    val showDispatcher = wowFacade.showDispatcher
                    val showables = (showDispatcher.mTask as Lazy<*>)
                        .get() as List<`WowShowDispatcher$Showable`>
                    // onFirstShow runs once per dispatcher invocation, then mWasInvoked is reset.
                    // onShow runs on every show.
                    if (showDispatcher.mWasInvoked) {
                        for (showable in showables) {
                            showable.onFirstShow()
                        }
                        showDispatcher.mWasInvoked = false
                    }
                    for (showable in showables) {
                        showable.onShow()
                    }
                }
            }
        }
    }

    override fun onFaviconUpdated(icon: Bitmap?) {
        when (classId) {
            // The favicon is forwarded only when the helper field is non-null.
            12 -> {
                ((self as WebSearcher).mSearchEnginesManagerWrapper as MediaSessionHelper?)?.updateFavicon(icon)
            }
        }
    }

}
