/*
 * Hosts a search results page inside a bottom sheet and decides, for each navigation, whether it
 * stays in the sheet or leaves it. The inner WebClient gets callbacks from the web view; its
 * navigation hooks first offer the URL to the deeplink handler, then to tryThrowOutNavigation,
 * which may hand it to an external app or open it as a child tab. The shared flag
 * throwOutNavigationWasPerformed stays set once a navigation has left, so later callbacks refuse
 * or ignore new ones until onShownAgainObserver clears it when the sheet is shown again. The
 * remaining methods run the delayed loading spinner, the crash placeholder view and attaching the
 * web view to its container.
 */
package com.yandex.browser.lib.contextsearch.web

import J.N

import android.app.Activity
import android.content.res.TypedArray
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.traceevents.EventInterval
import com.yandex.browser.base.traceevents.EventTimestamp
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.content.WebViewFacade
import com.yandex.browser.content.WebViewImpl
import com.yandex.browser.content.WebViewImplFactory
import com.yandex.browser.contextsearch.SerpBottomSheetDeeplinkHandlerImpl
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider
import com.yandex.browser.lib.contextsearch.crutch.CrutchVisibilityController
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.RestoringWebContentsLoadParams
import com.yandex.browser.lib.tab.params.folder.FolderParams.ForceCreate
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.tabs.navigation.ExternalNavigationParams
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.yatagan.Optional

import java.util.UUID
import java.util.concurrent.TimeUnit

import com.yandex.browser.renderreload.SadTabViews.createSadTabView

import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory
import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.IntentRequestTrackerImpl
import org.chromium.url.GURL

/**
 * Each Optional dependency may be absent; when it is, the step that uses it is skipped (no
 * deeplink check, no child tabs, no context menu, no keep-open flag).
 */
class SerpViewHolder(
    val serpUrl: String,
    val isIncognito: Boolean,
    val tabId: UUID?,
    val folderId: UUID?,
    activity: YandexBrowserMainActivity,
    val intentRequestTracker: IntentRequestTrackerImpl,
    val webViewFacadeFactory: WebViewImplFactory,
    val darkTheme: DarkTheme,
    val viewProvider: ContextSearchViewProvider,
    val contextMenuController: Optional<SerpBottomSheetContextMenuController>,
    val tabPageFacade: Optional<TabPageFacade>,
    val deeplinkHandler: Optional<SerpBottomSheetDeeplinkHandlerImpl>,
    var histogramReporter: `SerpViewHolder$HistogramReporter`?,
    val crutchVisibilityController: Optional<CrutchVisibilityController>,
    val navigationInterceptor: SerpNavigationInterceptor
) {

    internal val activity: Activity = activity

    var webViewFacade: WebViewImpl? = null
    var containerLayout: FrameLayout? = null
    var sadTabView: View? = null
    /**
     * The spinner runnable that is posted but may not have run yet;
     * setSerpLoadingProgressVisibility uses it both to cancel the show and to ignore repeated show
     * requests.
     */
    var taskToShowProgress: Runnable? = null
    /**
     * While false, setSerpLoadingProgressVisibility forces the spinner to GONE, whatever
     * visibility was asked for.
     */
    var shown = false
    /**
     * Set once a navigation has been sent out of the sheet; while set, every WebClient hook
     * refuses new contents and ignores navigations.
     */
    var throwOutNavigationWasPerformed = false

    /**
     * Spinner delay in milliseconds, read from the feature parameter, or 0 when the feature is
     * off.
     */
    val progressShowDelay: Long
    val isKeepSearchesOnBottomSheet: Boolean
    val applyStyleObserver: (TypedArray) -> Unit

    /**
     * Computed on first use; an empty string when the URL has no query, and compared with the
     * query of same-document or reload navigations.
     */
    private val query: String by lazy { UrlUtils.getSearchQuery(serpUrl) ?: "" }

    internal val onShownAgainObserver: (Boolean) -> Unit

    inner class WebClient : WebViewFacade.Client {
        /**
         * True only if nothing has left the sheet yet, the deeplink handler does not claim the URL
         * (an absent handler counts as not claiming) and a tab facade exists; for example, no
         * handler plus a facade gives !false && true, so true.
         */
        override fun shouldCreateWebContents(url: String?): Boolean {
            if (throwOutNavigationWasPerformed) {
                return false
            }
            return !deeplinkHandler.map { deeplinkHandler ->
                deeplinkHandler.viewportDeeplinkHandler.handleNavigation(serpUrl, url, true) {
                    deeplinkHandler.onDeeplinkClicked(ContextSearchBottomSheetStateChangeReason.WEB_OMNI_CLICK)
                }
            }.orElse(false) && tabPageFacade.isPresent()
        }

        /**
         * A URL the deeplink handler claims is ignored and sets the flag; otherwise the flag takes
         * the result of tryThrowOutNavigation, so the return value and the flag always agree.
         */
        override fun shouldIgnoreNavigation(navigationHandle: NavigationHandle, url: GURL): Boolean {
            if (throwOutNavigationWasPerformed) {
                return true
            }
            val res =
                deeplinkHandler.map { deeplinkHandler ->
                    deeplinkHandler.viewportDeeplinkHandler.handleNavigation(serpUrl, url.possiblyInvalidSpec, true) {
                        deeplinkHandler.onDeeplinkClicked(ContextSearchBottomSheetStateChangeReason.WEB_OMNI_CLICK)
                    }
                }
                    .orElse(false)
            if (res) {
                throwOutNavigationWasPerformed = true
                return true
            }
            throwOutNavigationWasPerformed = tryThrowOutNavigation(navigationHandle)
            return throwOutNavigationWasPerformed
        }

        override fun onMainFrameNavigationStart(navigationHandle: NavigationHandle) {
            // Runs before the flag check, so a crash placeholder is removed on every main-frame
            // start, even one that is then left alone.
            hideSadTab()
            if (throwOutNavigationWasPerformed) {
                return
            }
            throwOutNavigationWasPerformed = tryThrowOutNavigation(navigationHandle)
        }

        override fun getContextMenuPopulatorFactory(): ContextMenuPopulatorFactory? {
            // Without a context menu controller the web view gets no populator factory.
            return contextMenuController.map(::KeyboardTeaser).orElse(null)
        }

        override fun onPageFinished() {
            // The loading progress is hidden on the first painted frame instead.
        }

        override fun onRenderProcessGone() {
            val contentPlaceholder = viewProvider.contentPlaceholder

            // At most one placeholder at a time; both uses of contentPlaceholder require it to be
            // non-null, and the placeholder's button reloads the current facade.
            if (sadTabView == null) {
                webViewFacade?.let { webViewFacade ->
                    sadTabView = createSadTabView(
                        contentPlaceholder!!.context,
                        { webViewFacade.reload() })

                    contentPlaceholder!!.addView(
                        sadTabView,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        ))
                }
            }
        }

        /**
         * Returns true only when a tab facade exists: the new contents then open as a child tab of
         * tabId, and the flag is set so later navigations in the sheet are ignored.
         */
        override fun addNewWebContents(webContents: WebContents): Boolean {
            if (throwOutNavigationWasPerformed) {
                return false
            }
            val res =
                tabPageFacade.map { tabPageFacade ->
                    val loadUriParams = RestoringWebContentsLoadParams(webContents, true).also {
                        it.setParentId(tabId)
                        it.setOpenChildTab(true)
                    }
                    crutchVisibilityController.ifPresent { crutchVisibilityController -> crutchVisibilityController._shouldTryKeepOpen = true }
                    tabPageFacade.openTab(loadUriParams)
                    throwOutNavigationWasPerformed = true
                }.isPresent
            return res
        }

        override fun onWebContentsCreated(webContents: WebContents) {
            N.M5rxsgBY(webContents)
        }

        /**
         * Records the time from the reporter's pages timestamp to this paint, e.g. 1000 ms uptime
         * then 1450 ms gives 450 ms. The reporter is then dropped, so only the first paint is
         * recorded, and the spinner is hidden.
         */
        override fun onFirstVisuallyNonEmptyPaint() {
            histogramReporter?.let { histogramReporter ->
                if (histogramReporter.pages != EventTimestamp.EMPTY) {
                    val interval = EventInterval(
                        histogramReporter.pages as EventTimestamp,
                        EventTimestamp(SystemClock.uptimeMillis(), SystemClock.elapsedRealtime())
                    )
                    (histogramReporter.dialogItems as RecordHistogramProxyImpl).recordTimesHistogram(
                        "ABRO.SerpBottomSheet.TTFP",
                        interval.durationUptimeMillis,
                        TimeUnit.MILLISECONDS)
                }
            }
            this@SerpViewHolder.histogramReporter = null
            setSerpLoadingProgressVisibility(View.GONE)
        }

        override fun onSwapFirstFrame() {
            // Whichever of first paint and first frame swap comes first hides the spinner.
            setSerpLoadingProgressVisibility(View.GONE)
        }
    }

    /**
     * Returns true when the navigation was handed elsewhere (an external app or a new tab) and
     * false when it should stay in the sheet.
     */
    private fun tryThrowOutNavigation(navigationHandle: NavigationHandle): Boolean {
        // Only renderer-initiated primary main-frame navigations whose transition has none of the
        // masked bits set go on; everything else stays.
        if (!navigationHandle.isInPrimaryMainFrame ||
                !navigationHandle.isRendererInitiated ||
                navigationHandle.pageTransition() and -0x40000000 != 0) {
            return false
        }
        // A same-document change or reload stays when it is a search page (valid scheme, a host
        // and a first path segment equal to "search") and either the keep-searches parameter is on
        // or its query equals this sheet's query.
        if (navigationHandle.isSameDocument || navigationHandle.isReload) {
            val url = navigationHandle.url.possiblyInvalidSpec
            if (isKeepSearchesOnBottomSheet ||
                    query == UrlUtils.getSearchQuery(url)) {
                // Search result pages stay inside the sheet.
                val uri = if (TextUtils.isEmpty(url)) null else Uri.parse(url)
                val isSearchPage = uri != null &&
                        !UrlUtils.schemeIsInvalid(uri) &&
                        uri.host != null &&
                        uri.pathSegments?.firstOrNull() == "search"
                if (isSearchPage) {
                    return false
                }
            }
        }

        // The external app controller gets the first chance; the return inside the inline run
        // leaves tryThrowOutNavigation with true once it reports the navigation overridden.
        navigationInterceptor.activity.run {
            navigationInterceptor.externalAppController.tryOverrideNavigation(
                this,
                (navigationInterceptor.intentHandlerProvider.get() as IntentHandler),
                ExternalNavigationParams(navigationHandle.url.spec,
                    navigationHandle.isPost,
                    navigationHandle.referrerUrl.validSpecOrEmpty,
                    navigationHandle.referrerPolicy,
                    tabId,
                    null,
                    false,
                    navigationHandle.hasUserGesture(),
                    null,
                    false,
                    navigationHandle.pageTransition())
            )?.let { overridingResult ->
                if (overridingResult.isOverridden) {
                    return true
                }
            }
        }

        // With no tab facade the navigation cannot open elsewhere, so it stays in the sheet.
        val facade = tabPageFacade.orElse(null) ?: return false
        // Opens the URL as a child of tabId, forcing folder folderId, with the original
        // transition; the keep-open flag is set before openTab.
        val loadUriParams = LoadUriParams(
            navigationHandle.pageTransition(),
            Uri.parse(navigationHandle.url.spec)).also {
            it.setParentId(tabId)
            it.setOpenChildTab(true)
            it.setFolderParams(ForceCreate(folderId))
        }
        crutchVisibilityController.ifPresent { crutchVisibilityController -> crutchVisibilityController._shouldTryKeepOpen = true }
        facade.openTab(loadUriParams)
        return true
    }

    /**
     * Detaches the placeholder from any parent and clears the field, so a later renderer crash can
     * create a fresh one.
     */
    fun hideSadTab() {
        sadTabView?.let { sadTabView ->
            (sadTabView.parent as? ViewGroup)?.removeView(sadTabView)
            this.sadTabView = null
        }
    }

    /**
     * A VISIBLE request returns early when the sheet behavior's state is 4 or a show is already
     * pending. Any other call cancels the pending show, then VISIBLE posts it after
     * progressShowDelay while other values apply at once. With a 300 ms delay, VISIBLE at 0 and
     * GONE at 100 means the spinner never appears. The field stays set after the runnable runs, so
     * VISIBLE is ignored until a non-VISIBLE call clears it.
     */
    fun setSerpLoadingProgressVisibility(visibility: Int) {
        val safeVisibility = if (shown) visibility else View.GONE
        if (safeVisibility == View.VISIBLE &&
                (viewProvider.sheetContainerBehavior.state == 4 ||
                        taskToShowProgress != null)) {
            return
        }
        taskToShowProgress?.let { taskToShowProgress ->
            viewProvider.spinner.removeCallbacks(taskToShowProgress)
            this@SerpViewHolder.taskToShowProgress = null
        }
        if (safeVisibility == View.VISIBLE) {
            val showProgress = Runnable {
                viewProvider.spinner.visibility = safeVisibility
            }
            taskToShowProgress = showProgress
            viewProvider.spinner.postDelayed(showProgress, progressShowDelay)
            return
        }
        viewProvider.spinner.visibility = safeVisibility
    }

    /**
     * Does nothing until both the facade and the container exist, or when the view is already in
     * this container; otherwise it clears the container before adding the web view at full size.
     */
    fun trySetup() {
        val webViewFacade = webViewFacade ?: return
        val containerLayout = containerLayout ?: return
        if (webViewFacade.view.parent == containerLayout) {
            return
        }
        containerLayout.removeAllViews()
        containerLayout.addView(webViewFacade.view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    private fun applyStyle(typedArray: TypedArray) {
    }

    init {
        // Both feature parameters are read only when the feature is enabled, and each falls back
        // to off or zero otherwise.
        progressShowDelay = if (Features.CONTEXT_SEARCH_SERP.isEnabled) {
            Features.CONTEXT_SEARCH_SERP.getIntParamUnchecked("progress_show_delay").toLong()
        } else {
            0L
        }
        isKeepSearchesOnBottomSheet =
            if (Features.CONTEXT_SEARCH_SERP.isEnabled) {
                Features.CONTEXT_SEARCH_SERP.getBooleanParamUnchecked("keep_searches_on_bottomsheet")
            } else {
                false
            }
        applyStyleObserver = ::applyStyle
        // Clears the flag so navigations from a sheet shown again are judged afresh.
        onShownAgainObserver = fun(_: Boolean) {
            throwOutNavigationWasPerformed = false
        }

        // Registered only when the controller exists; without it this path never clears the flag.
        crutchVisibilityController.ifPresent { crutchVisibilityController ->
            crutchVisibilityController.onShownAgainObserver.addObserver(onShownAgainObserver)
        }
    }
}
