/*
 * Hosts a web page in a container view, tracks its loading state in a shared state observable and
 * reports show, open, error and close events to the "main" reporter. Construction builds the page
 * API, reusing prerendered web contents when there are any, adds its view, publishes its web
 * contents to the provider and attaches error, render-gone, URL and first-paint listeners to the
 * page client before applying it. Directive manager callbacks and page listeners call
 * onPageLoading, onPageLoaded and onPageLoadFailed, which move the state through Loading, Loaded
 * and Failed and show or hide the container. onComponentCreate registers the state, visibility and
 * stubs observers, and onComponentDestroy removes them, sets the state to Idle, withdraws the web
 * contents and destroys the page.
 */
package com.yandex.browser.alice.webui.webview


import com.yandex.android.webview.view.`YandexWebClient$OnErrorReceiveListener`
import com.yandex.browser.alice.webui.state.`AliceWebUiHideReason$AppMenu`
import com.yandex.browser.alice.webui.state.`AliceWebUiHideReason$TabHide`
import com.yandex.browser.alice.webui.state.`AliceWebUiHideReason$Web`
import android.os.SystemClock

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.galraro.slab.SlabHooks
import com.evraro.cookies.isTransportError
import com.yandex.android.common.logger.Log
import com.yandex.webview.wrapper.core.RenderProcessGoneListener
import com.yandex.android.websearch.net.DefaultNetworkStateProvider
import com.yandex.browser.alice.webui.AliceWebUiController
import com.yandex.browser.alice.webui.AliceWebUiCoroutineScope
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy
import com.yandex.browser.alice.webui.quark.bottomsheet.ShowErrorStubsDirectiveManager
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason
import com.yandex.browser.alice.webui.state.AliceWebUiState
import com.yandex.browser.alice.webui.view.AliceWebUiStubsVisibilityObservable
import com.yandex.browser.alice.webui.view.AliceWebUiViewProvider
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.webview.WebViewPageApiFactoryInActivityImpl
import com.yandex.report.ReportManager
import com.yandex.webview.wrapper.core.FirstVisuallyNonEmptyPaintListener
import com.yandex.yatagan.Optional

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.chromium.components.messages.MessagesFactory
import org.chromium.content_public.browser.LoadUrlParams

import ru.yandex.video.util.ZhdunImpl

/**
 * The three directive managers are not stored; init only gives each a callback into this
 * controller.
 */
class AliceWebViewController(
    destroyDispatcher: AliceWebUiCallbackDispatcher,
    aliceWebViewPageApiFactory: WebViewPageApiFactoryInActivityImpl,
    incognitoStateProvider: IncognitoStateHelperImpl,
    pageLoadedDirectiveManager: ShowErrorStubsDirectiveManager,
    pageLoadingDirectiveManager: ShowErrorStubsDirectiveManager,
    errorStubsDirectiveManager: ShowErrorStubsDirectiveManager,
    val tabComponent: TabComponent,
    val uiController: AliceWebUiController,
    val visibilityObservable: AliceWebUiVisibilityObservable,
    val lifecycleObservable: AliceWebViewLifecycleObservable,
    val stateObservable: AliceWebViewStateObservable,
    val uiStateProvider: DataUsageStorage,
    val viewProvider: AliceWebUiViewProvider,
    val webUiScope: AliceWebUiCoroutineScope,
    val client: AliceWebViewClient,
    val webContentsProvider: AliceWebUiWebContentsProvider,
    val stubsController: AliceWebViewStubsController,
    val stubsVisibilityObservable: AliceWebUiStubsVisibilityObservable,
    val infoBarDispatcher: MessageUiInfoBarDispatcher,
    val networkStateProvider: DefaultNetworkStateProvider,
    val reporter: UpdatedTabFactory,
    val errorReporter: MordaModesReporter,
    val alicePrerender: Optional<AlicePrerenderManager>
) : AliceWebUiComponentCreate, AliceWebUiComponentDestroy {

    /**
     * Reset to zero in VisibilityObserver.onHidden on every hide; this class never increments it.
     */
    var consumedBottomSheetHidingBacksCount = 0

    /**
     * Set only by the first-paint listener, and cancelled and cleared by stateObserver on any
     * state change or when the next first paint replaces it.
     */
    private var waitingForReadyJob: Job? = null

    /**
     * Computed at most once, with no locking, on its first read, which happens while
     * webViewPageApi is built. It is null when no prerender manager is bound or takePreloadResult
     * returns null, and then the factory below gets null web contents.
     */
    val preloadResult by lazy(LazyThreadSafetyMode.NONE) {
        alicePrerender.orNull()?.takePreloadResult()
    }

    /**
     * Declared before webViewPageApi because Kotlin runs property initializers in declaration
     * order and the also block below registers this observer.
     */
    private val lifecycleObserver = LifecycleObserver()

    val webViewPageApi = aliceWebViewPageApiFactory.create(
        preloadResult?.mWebContents,
        "AliceWebUi",
        Optional.of(infoBarDispatcher),
        Optional.of(client),
        incognitoStateProvider.isIncognito(),
        tabComponent.controller.webContents,
        ZhdunImpl()
    ).also { api ->
        viewProvider.webViewContainer.addView(api.asView())
        lifecycleObservable.observerList.addObserver(lifecycleObserver)
        // Writes and notifies only when the web contents differ from the flow's current value, so
        // handing over the same instance again sends no notification.
        api.mWebContentsSafeWrapper.runOrPostpone { webContents ->
            val rawWebContentsFlow = webContentsProvider._rawWebContentsFlow
            if (rawWebContentsFlow.value != webContents) {
                rawWebContentsFlow.value = webContents
                webContentsProvider.notifyObservers()
            }
        }
        // Offline errors become reloadable, and transport errors are logged as a warning instead
        // of reported. For example, a transport error with no network gives canReload = true and
        // report = false, so onPageLoadFailed writes Log.w and sets Failed(true, reload).
        val pageClient = api.pageClient
        (pageClient.errorListeners as ArrayList<Any>).add(
            `YandexWebClient$OnErrorReceiveListener` { errorCode, failingUrl, isMainFrame ->
                onPageLoadFailed(
                    "page loading error $errorCode",
                    failingUrl,
                    !networkStateProvider.isNetworkAvailable(),
                    !errorCode.isTransportError(),
                    mapOf(
                        "description" to "",
                        "isMainFrame" to isMainFrame,
                        "errorCode" to errorCode
                    )
                )
            }
        )
        (pageClient.renderProcessGoneListeners as ArrayList<Any>).add(
            RenderProcessGoneListener {
                // A gone render process puts the page back into Loading, which makes the container
                // visible but transparent.
                onPageLoading()
            }
        )
        // The client serves both as the URL loading delegate and as a URL change listener.
        pageClient.urlLoadingDelegate = client
        (pageClient.urlChangeListeners as ArrayList<Any>).add(client)
        (pageClient.firstPaintListeners as ArrayList<Any>).add(
            FirstVisuallyNonEmptyPaintListener {
                // Acts only on a first paint during Loading; a paint in any other state leaves the
                // job untouched. The new job loops, sleeping 30 seconds per pass, until the state
                // equals Loaded.
                if (stateObservable.state is `AliceWebViewState$Loading`) {
                    waitingForReadyJob?.cancel()
                    waitingForReadyJob = null
                    waitingForReadyJob = webUiScope.launch {
                        while (stateObservable.state != `AliceWebViewState$Loaded`.INSTANCE) {
                            delay(30.seconds)
                        }
                    }
                }
            }
        )
        // Runs last, after every listener and the delegate have been set on pageClient.
        api.applyPageClient()
    }

    /**
     * Registered only between onComponentCreate and onComponentDestroy, so state changes outside
     * that window leave the job running.
     */
    private val stateObserver = StateObserver {
        waitingForReadyJob?.cancel()
        waitingForReadyJob = null
    }

    /**
     * While stubs show, the container stays in the layout but is fully transparent. When they
     * hide, alpha returns to 1, and tryShowContent shows the container if the page is already
     * Loaded.
     */
    private val stubsObserver = StateObserver {
        viewProvider.webViewContainer.alpha = if (stubsVisibilityObservable.isShowing) {
            0f
        } else {
            1f
        }
        tryShowContent()
    }

    private val visibilityObserver = VisibilityObserver()

    /**
     * Init runs after the property initializers, so webViewPageApi and its listeners already exist
     * when these callbacks are wired.
     */
    init {
        destroyDispatcher.addDestroyListener(this)
        pageLoadedDirectiveManager.setCallback(::onPageLoaded)
        pageLoadingDirectiveManager.setCallback(::onPageLoading)
        // Uses the defaults of onPageLoadFailed: the last committed URL or initialUrl, canReload
        // false and report true.
        errorStubsDirectiveManager.setCallback {
            onPageLoadFailed("error stubs directive")
        }
    }

    /**
     * The navigation source comes from the open source of the current UI state. For example,
     * BackNavigation yields "alice.back_navigation", External passes its own navSource, and
     * sources mapped to null leave mSource as the constructor set it.
     */
    fun loadUrl(url: String) {
        val params = LoadUrlParams(url, 0)
        val navSource = when (val source = (uiStateProvider.clock as AliceWebUiState).source) {
            is AliceWebOpenSource.OknyxSite,
            is AliceWebOpenSource.OknyxSerp -> "alice.oknyx"
            is AliceWebOpenSource.BackNavigation -> "alice.back_navigation"
            is AliceWebOpenSource.External -> source.navSource
            is AliceWebOpenSource.Oknyx,
            is AliceWebOpenSource.Spotter,
            is AliceWebOpenSource.Widget,
            is AliceWebOpenSource.Shortcut,
            is AliceWebOpenSource.Assistant,
            is AliceWebOpenSource.Suggest,
            is AliceWebOpenSource.Omnibox,
            is AliceWebOpenSource.ContextSearch,
            is AliceWebOpenSource.Cloud,
            is AliceWebOpenSource.Other -> null
        }
        if (navSource != null) {
            params.mSource = navSource
        }
        // The load happens inside runOrPostpone, the same wrapper call used at construction to
        // publish the web contents.
        webViewPageApi.mWebContentsSafeWrapper.runOrPostpone { webContents ->
            webContents.navigationController.loadUrl(params)
        }
    }

    /**
     * Always loads client.initialUrl, not the current page; it is the retry action stored in the
     * Failed state.
     */
    internal fun reload() {
        loadUrl(client.initialUrl)
    }

    override fun onComponentCreate() {
        stateObservable.addObserver(stateObserver)
        visibilityObservable.addObserver(visibilityObserver)
        stubsVisibilityObservable.addObserver(stubsObserver)
    }

    /**
     * The state observer is removed before the Idle assignment, so that assignment does not reach
     * stateObserver. Web contents are withdrawn from the provider and views removed before the
     * page is destroyed.
     */
    override fun onComponentDestroy() {
        MessagesFactory.detachMessageDispatcher(infoBarDispatcher)
        visibilityObservable.removeObserver(visibilityObserver)
        stubsVisibilityObservable.removeObserver(stubsObserver)
        lifecycleObservable.observerList.removeObserver(lifecycleObserver)

        stateObservable.removeObserver(stateObserver)
        stateObservable.state = `AliceWebViewState$Idle`.INSTANCE

        val rawWebContentsFlow = webContentsProvider._rawWebContentsFlow
        if (rawWebContentsFlow.value != null) {
            rawWebContentsFlow.value = null
            webContentsProvider.notifyObservers()
        }
        viewProvider.webViewContainer.removeAllViews()
        webViewPageApi.destroy()
    }

    /**
     * The guard makes the show event fire once per transition into Loaded; repeated loaded
     * directives are ignored. The state is set before tryShowContent because that method requires
     * Loaded.
     */
    private fun onPageLoaded() {
        if (stateObservable.state !is `AliceWebViewState$Loaded`) {
            val stateProvider = reporter.tabStatesFactory as DataUsageStorage
            val mainReporter = ReportManager.getReporter("main")
            mainReporter.logEvent(
                "alice chat bottomsheet",
                mapOf(
                    "action" to "show",
                    "scenario" to SlabHooks.toReportScenario((stateProvider.clock as AliceWebUiState).scenario),
                    "source" to reporter.toReportSource((stateProvider.clock as AliceWebUiState).source),
                    "url" to reporter.toReportUrl((reporter.tabFactory as TabComponent).controller.url)
                )
            )
            stateObservable.state = `AliceWebViewState$Loaded`.INSTANCE
            tryShowContent()
        }
    }

    /**
     * Defaults suit directive-driven failures: the URL falls back from the last committed URL to
     * initialUrl, reload is not offered and the error is reported.
     */
    private fun onPageLoadFailed(
        errorId: String,
        url: String = webContentsProvider.rawWebContents?.lastCommittedUrl?.spec ?: client.initialUrl,
        canReload: Boolean = false,
        report: Boolean = true,
        params: Map<String, Any?>? = null
    ) {
        // Once Failed, further errors are dropped, with no report or event, until the state leaves
        // Failed, for example through onPageLoading.
        if (stateObservable.state is `AliceWebViewState$Failed`) {
            return
        }
        // Only the page error listener passes report = false, for transport errors; those go to
        // the warning log instead.
        if (report) {
            errorReporter.reportError(errorId, params, url = url)
        } else {
            Log.w {
                """$errorId
                   url: $url
                   params: $params
                """.trimMargin()
            }
        }

        val stateProvider = reporter.tabStatesFactory as DataUsageStorage
        val mainReporter = ReportManager.getReporter("main")
        mainReporter.logEvent(
            "alice chat bottomsheet",
            mapOf(
                "action" to "error",
                "scenario" to SlabHooks.toReportScenario((stateProvider.clock as AliceWebUiState).scenario),
                "source" to reporter.toReportSource((stateProvider.clock as AliceWebUiState).source),
                "url" to reporter.toReportUrl((reporter.tabFactory as TabComponent).controller.url),
                "error_code" to errorId
            )
        )
        // The container is hidden and the Failed state carries canReload and reload for whoever
        // handles the failure.
        viewProvider.webViewContainer.isGone = true
        stateObservable.state = `AliceWebViewState$Failed`(canReload, this::reload)
    }

    /**
     * The container becomes visible but transparent; in this class alpha goes back to 1 only in
     * stubsObserver.
     */
    fun onPageLoading() {
        viewProvider.webViewContainer.apply {
            alpha = 0f
            isVisible = true
        }
        stateObservable.state = `AliceWebViewState$Loading`.INSTANCE
    }

    /**
     * Both conditions must hold, and the method never hides anything; when the state is Loading or
     * stubs are showing it does nothing.
     */
    fun tryShowContent() {
        if (stateObservable.state == `AliceWebViewState$Loaded`.INSTANCE
            && !stubsVisibilityObservable.isShowing
        ) {
            viewProvider.webViewContainer.isVisible = true
        }
    }

    /** Registered with the lifecycle observable, which resumes and pauses this controller's page through it. */
    inner class LifecycleObserver {
        /**
         * Exposes the outer controller to the lifecycle observable, which holds only this inner
         * object.
         */
        @JvmField val controller: AliceWebViewController = this@AliceWebViewController
    }

    private inner class VisibilityObserver : AliceWebUiVisibilityObserver {
        /**
         * Null until the first onShown and cleared after each hide, so a hide without a preceding
         * show reports zero duration.
         */
        private var showTimeMs: Long? = null

        /**
         * Uses uptimeMillis, a monotonic clock that is unaffected by wall-clock changes.
         */
        override fun onShown() {
            showTimeMs = SystemClock.uptimeMillis()
            val mainReporter = ReportManager.getReporter("main")
            val stateProvider = reporter.tabStatesFactory as DataUsageStorage
            mainReporter.logEvent(
                "alice chat bottomsheet",
                mapOf(
                    "action" to "open",
                    "scenario" to SlabHooks.toReportScenario((stateProvider.clock as AliceWebUiState).scenario),
                    "source" to reporter.toReportSource((stateProvider.clock as AliceWebUiState).source),
                    "url" to reporter.toReportUrl((reporter.tabFactory as TabComponent).controller.url)
                )
            )
        }

        override fun onHidden(reason: AliceWebUiHideReason) {
            val shownAt = showTimeMs
            // Elapsed uptime in milliseconds, later truncated to whole seconds: 4,500 ms is logged
            // as 4.
            val duration = if (shownAt != null) {
                SystemClock.uptimeMillis() - shownAt
            } else {
                0L
            }
            val mainReporter = ReportManager.getReporter("main")
            val url = reporter.toReportUrl((reporter.tabFactory as TabComponent).controller.url)
            // Maps every hide reason to a report method; Web reasons supply their own closeMethod
            // and Swipe is reported as "sessionness".
            val closeMethod = when (reason) {
                is `AliceWebUiHideReason$Web` -> reason.closeMethod
                `AliceWebUiHideReason$AppMenu`.INSTANCE -> "app_menu"
                AliceWebUiHideReason.MultipleBackPressed -> "multiple_back_presses"
                AliceWebUiHideReason.TabDestroyed -> "tab_destroy"
                AliceWebUiHideReason.ActivityDestroyed -> "activity_destroy"
                `AliceWebUiHideReason$TabHide`.INSTANCE -> "tab_hide"
                AliceWebUiHideReason.StubsHide -> "stubs_hide"
                AliceWebUiHideReason.WebTimeoutError -> "web_timeout"
                AliceWebUiHideReason.Swipe -> "sessionness"
                AliceWebUiHideReason.BackPressed -> "back"
                AliceWebUiHideReason.SummarizationIcon -> "summarization_icon"
            }
            mainReporter.logEvent(
                "alice chat bottomsheet",
                mapOf(
                    "action" to "close",
                    "url" to url,
                    "method" to closeMethod,
                    "duration" to duration / 1000L,
                    "source" to reporter.toReportSource(
                        ((reporter.tabStatesFactory as DataUsageStorage).clock as AliceWebUiState).source
                    )
                )
            )
            showTimeMs = null

            // After each hide the back counter restarts at zero and the page history is cleared.
            consumedBottomSheetHidingBacksCount = 0
            webViewPageApi.tryClearHistory()
        }
    }
}
