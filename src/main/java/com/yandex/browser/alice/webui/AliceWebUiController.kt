/*
 * Shows, hides and tears down a per-tab Alice web UI bottom sheet for the active browser tab,
 * keeping the last open request for each tab in `stateController.stateMap` so it can be restored.
 * `show` checks the active tab, reuses or builds the one `LibBroAliceWebUiComponentImpl` held in
 * `component`, and loads or signals the web page. `hide` runs in two phases: an animated hide only
 * asks the web page to close and waits, with a timed fallback, while a direct or confirmed hide
 * updates the stored state and hides the container. `destroy` notifies destroy listeners and drops
 * the component, and `showIfNeededForActiveTab` re-shows saved state when the active tab changes.
 */
package com.yandex.browser.alice.webui


import com.yandex.browser.alice.webui.state.`AliceWebUiHideReason$TabHide`
import com.yandex.browser.alice.webui.state.`AliceWebUiHideReason$Web`
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.google.crypto.tink.`Registry$1`
import com.yandex.alice.scenario.PageScenario
import com.yandex.android.common.logger.Log
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl` as YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl` as LibBroAliceWebUiComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl` as SearchAppWebTabComponentImpl
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate
import com.yandex.browser.alice.webui.di.AliceWebUiComponentFactory
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy
import com.yandex.browser.alice.webui.di.AliceWebUiDependenciesCreate
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason
import com.yandex.browser.alice.webui.state.AliceWebUiState
import com.yandex.browser.alice.webui.state.AliceWebUiStateController
import com.yandex.browser.alice.webui.uri.PageScenarioProcessor
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.lib.tab.helpers.ActiveTabObservable
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.tablist.AliceWebUiActiveTabObserver
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Lazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.popup.div.SearchAppDivPopupActivatorCondition

/**
 * Registers itself with the back dispatcher, session observer, activity callbacks, active tab and
 * tab model when built, so every instance starts receiving those events at once.
 */
class AliceWebUiController(
    backDispatcher: AliceWebUiBackDispatcher,
    sessionObserver: AliceWebUiSessionnessObserver,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    activeTabHolder: ActiveTabObservable,
    tabModelObservableAdapter: TabModelObservableAdapter,
    uiScope: ActivityCoroutineScope,
    registry: `Registry$1`,
    private val componentFactory: AliceWebUiComponentFactory,
    private val dependenciesCreateDispatcher: SearchAppDivPopupActivatorCondition,
    activeTabProvider: ActiveTabHolder,
    val visibilityObservable: AliceWebUiVisibilityObservable,
    internal val stateController: AliceWebUiStateController,
    private val scenarioProcessor: PageScenarioProcessor,
    val infoBarDelegate: Lazy<*>,
    private val errorReporter: MordaModesReporter,
    private val browserLoadingController: BrowserLoadingController,
) : ActivityDestroy {
    private val uiScope: UiScope = uiScope
    private val activeTabProvider: ActiveTabProvider = activeTabProvider

    /**
     * Holds the UI for at most one tab at a time; null means no UI exists, and `show` replaces it
     * when the active tab's id differs from the one it was built for.
     */
    var component: LibBroAliceWebUiComponentImpl? = null
    /**
     * Set only while an animated hide waits for the web page; cancelled once the hide completes.
     */
    private var animatedHideFallbackJob: Job? = null
    /**
     * Non-null from the start of an animated hide until it completes; while set, further animated
     * hides are ignored.
     */
    private var pendingHideReason: AliceWebUiHideReason? = null
    internal var pendingState: AliceWebUiState? = null

    init {
        val activeTabObserver = AliceWebUiActiveTabObserver(this, 2)

        val tabModelObserver = AliceWebUiTabModelObserver(this)

        backDispatcher.controller = this
        sessionObserver.controller = this
        activityCallbackDispatcher.addListener(this)
        activeTabHolder.addObserver(activeTabObserver)
        tabModelObservableAdapter.addObserver(tabModelObserver, true)

        // Runs at construction so a tab that already had the sheet open gets it back.
        showIfNeededForActiveTab()
    }

    /**
     * Returns true if the UI was already showing or is now shown, and false when the active tab is
     * missing or unsuitable, in which case nothing is stored.
     */
    fun show(
        source: AliceWebOpenSource,
        scenario: PageScenario? = null,
        text: String? = null,
        utmContent: String? = null
    ): Boolean {
        val state = AliceWebUiState(source, scenario, text, utmContent)
        // If the UI is already visible, the new request is dropped: its state is not stored and
        // its scenario is not run.
        if (visibilityObservable.isShowing) {
            return true
        }

        // Only visible, non-incognito tabs with web, content or file pages that are not Alice itself
        val activeTab = activeTabProvider.value
            ?.component
            ?.takeIf {
                // The tab must be initialized, not hidden and not incognito.
                it.nativeTab.mIsInitialized && !it.nativeTab.mIsHidden && !it.info.isIncognito
            }
            ?.takeIf {
                val url = it.controller.url
                (UrlUtils.hasHttpOrHttpsScheme(url) ||
                    (!TextUtils.isEmpty(url) &&
                        Uri.parse(url).scheme.equals("content", ignoreCase = true)) ||
                    (!TextUtils.isEmpty(url) && UrlUtils.isFileUrl(Uri.parse(url)))) &&
                    !NativePretendingSitesUrlHelper.isAliceUrl(url)
            }
            ?: return false

        val tabId = activeTab.controller.tabId
        // A component built for another tab is torn down with a null reason, so `hide` is skipped
        // and only the destroy listeners run.
        if (tabId != component?.mTabComponent?.controller?.tabId) {
            destroy(null)
        }
        val stateMap = stateController.stateMap
        // Each new request replaces any state stored earlier for this tab.
        stateMap.remove(tabId)
        stateMap[tabId] = state

        val currentComponent = component
        if (currentComponent != null) {
            // Reusing the existing component, it gets the new state, and the web page is told to
            // show the sheet again without a reload.
            currentComponent.mStateProvider.clock = state
            visibilityObservable.onShown()
            currentComponent.cacheWebBottomSheetCapability()
                .sendDirective("client_action", "show_bottom_sheet", null)
        } else {
            val stateProvider = DataUsageStorage(0)
            stateProvider.clock = state
            // Builds a fresh component bound to the active tab, with a new state provider that
            // already carries the request.
            val newComponent = LibBroAliceWebUiComponentImpl(
                componentFactory.activityComponent,
                componentFactory.applicationComponent,
                activeTab,
                stateProvider
            )
            val componentCreateProvider = newComponent.cacheAliceWebUiCallbackDispatcher().mCreateListeners
            // Create listeners run before the UI is marked as shown or the page starts loading.
            for (create in componentCreateProvider.get() as Iterable<AliceWebUiComponentCreate>) {
                create.onComponentCreate()
            }

            val dependenciesCreateProvider = dependenciesCreateDispatcher.mordaViewControllerProvider
            if (dependenciesCreateProvider != null) {
                // Getting the listeners creates them; nothing else is done with them
                for (create in dependenciesCreateProvider.get() as Iterable<AliceWebUiDependenciesCreate>) {
                }
                // Clearing the provider means these listeners are fetched at most once for this
                // controller, on the first component build.
                dependenciesCreateDispatcher.mordaViewControllerProvider = null
            }

            visibilityObservable.onShown()

            with(newComponent.cacheAliceWebViewController()) {
                onPageLoading()
                // A new page load starts only when no preloaded web contents exist.
                if (preloadResult?.mWebContents == null) {
                    loadUrl(client.initialUrl)
                }
            }

            // Assigned last, so the create listeners above still see the previous `component`
            // value.
            component = newComponent
        }

        // Restores coming from back navigation reopen the sheet without running the scenario
        // again.
        if (state.source !is AliceWebOpenSource.BackNavigation) {
            scenarioProcessor.processScenario(state.scenario)
        }

        return true
    }

    /**
     * An animated reason asks the web page to close the sheet and returns; a non-animated reason,
     * including the page's own confirmation, finishes the hide.
     */
    fun hide(hideReason: AliceWebUiHideReason) {
        if (!visibilityObservable.isShowing) return
        // Only the first of several animated hides starts the handshake; a non-animated hide still
        // passes through.
        if (hideReason.isAnimated && pendingHideReason != null) return

        val currentComponent = component
            ?: return
        if (hideReason.isAnimated) {
            pendingHideReason = hideReason
            currentComponent.cacheWebBottomSheetCapability()
                .sendDirective("client_action", "hide_bottom_sheet", null)
            val hideFallbackTimeout =
                ConfigCore.getParam(
                    Features.ALICE_NG, "hide_bottom_sheet_timeout_ms", 0
                ).toLong()
            // Destroys the UI if the web page never confirms the animated hide
            animatedHideFallbackJob = uiScope.launch {
                delay(hideFallbackTimeout)
                errorReporter.reportError("hide_web_view not received in ${hideFallbackTimeout}ms")
                // Reports the missing confirmation, then tears down the component with
                // `HideTimeout` as the reason.
                destroy(AliceWebUiHideReason.HideTimeout)
            }
            return
        }
        // Cancelled so that a confirmed hide does not also trigger the timeout teardown
        // afterwards.
        animatedHideFallbackJob?.cancel()
        animatedHideFallbackJob = null
        if (Log.isEnabled()) {
            hideReason.toString()
            pendingHideReason.toString()
        }
        // A hide confirmed by the web page keeps the reason of the pending animated hide
        val reason = pendingHideReason?.takeIf { hideReason is `AliceWebUiHideReason$Web` } ?: hideReason
        pendingHideReason = null

        val currentTabId = this.component?.mTabComponent?.controller?.tabId
        if (currentTabId != null) {
            val stateMap = stateController.stateMap
            val state = stateMap[currentTabId]
            if (state != null) {
                // Every completed hide drops the tab's stored state. Only a `TabHide` puts back a
                // `BackNavigation` state with the same scenario but no text or utm content, so
                // switching back to the tab reopens the sheet through `showIfNeededForActiveTab`.
                stateMap.remove(currentTabId)
                if (reason == `AliceWebUiHideReason$TabHide`.INSTANCE) {
                    val backNavigationState = AliceWebUiState(
                        AliceWebOpenSource.BackNavigation(state.source),
                        state.scenario,
                        null,
                        null
                    )
                    stateMap.remove(currentTabId)
                    stateMap[currentTabId] = backNavigationState
                }
            }
        }
        val viewProvider = visibilityObservable.viewProvider
        // Observers are told only when the container was actually visible, so a repeated hide does
        // not notify them twice.
        if (viewProvider.container.value.visibility == View.VISIBLE) {
            viewProvider.container.value.visibility = View.GONE
            for (observer in visibilityObservable.observerList) {
                observer.onHidden(reason)
            }
        }
    }

    /**
     * Hides first when a reason is given, then runs the destroy listeners and clears them so none
     * runs twice; `component` ends up null even if it already was.
     */
    fun destroy(reason: AliceWebUiHideReason?) {
        val currentComponent = component
        if (currentComponent != null) {
            if (reason != null) {
                hide(reason)
            }
            val destroyObservers = currentComponent.cacheAliceWebUiCallbackDispatcher()
                .mDestroyListeners
            for (observer in destroyObservers) {
                observer.onComponentDestroy()
            }
            destroyObservers.clear()
        }
        component = null
    }

    override fun onActivityDestroy() {
        destroy(AliceWebUiHideReason.ActivityDestroyed)
    }

    /**
     * Does nothing until the browser process is ready or while there is no active tab.
     */
    fun showIfNeededForActiveTab() {
        if (!browserLoadingController.isBrowserProcessReady) {
            return
        }
        val activeTab = activeTabProvider.value?.component
            ?: return
        val tabId = activeTab.controller.tabId
        val tabState = stateController.stateMap[tabId]
        if (tabState != null) {
            // A stored state reopens the sheet with the same source, scenario, text and utm
            // content; a stored `BackNavigation` source keeps the scenario from running again.
            show(
                tabState.source,
                scenario = tabState.scenario,
                text = tabState.text,
                utmContent = tabState.utmContent
            )
        } else {
            // With no stored state, a search-app web tab may still record that its sheet was open,
            // for example after the activity is recreated.
            val contextAliceState =
                (activeTab as? SearchAppWebTabComponentImpl)?.cacheContextAliceStateHolderImpl()
                    ?.let { it.factory.createContextAliceState(it.url, it.sheetOpen) }
            if (Features.ALICE_NG_OPEN_STATE_PERSISTENCE.isEnabled() &&
                contextAliceState?.isSheetOpen == true
            ) {
                // Wrapping the source in `BackNavigation` reopens the sheet without running any
                // scenario.
                show(
                    AliceWebOpenSource.BackNavigation(AliceWebOpenSource.Other),
                    scenario = null,
                    text = null,
                    utmContent = null
                )
            }
        }
    }
}
