/*
 * Holds the UI state for the redesigned bottom controls and turns user events into actions. init
 * subscribes to linkTypeFlow and, when the optional streaming controller is present, to its state.
 * Each emission is merged into a single MutableStateFlow that is exposed read-only as state.
 * onEventSent branches on the Event. The home, tab manager and stop-streaming branches first log a
 * "main" reporter event carrying the screen name and a cleaned URL, then open the home page or tab
 * manager, or stop streaming. The screen name comes from correctBrowsingScreenType, which reads
 * the latest linkType, so what gets reported depends on which flows have already emitted.
 */
package com.yandex.yazeka.browsercontrols.bottom.redesigned.root

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.perf.MiscHelpers
import com.yandex.browser.tabs.fab.scroll.FabScroll
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.yazeka.browsing.LinkType
import com.yandex.browser.yazeka.browsing.LinkTypeProvider
import com.yandex.browser.yazeka.chat.js_api.YazekaActiveChatStreamingControllerImpl
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import flex.utils.kotlin.CoroutinesDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.yandex.searchplugin.navigation.TabManagerOpenerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ActivationCorner
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SearchAppSuggestOpener

internal class YazekaRedesignedBottomControlViewModel(
    private val tabManagerOpener: TabManagerOpenerImpl,
    private val suggestOpener: SearchAppSuggestOpener,
    private val homePageOpener: CoroutinesDispatchers,
    private val linkTypeProvider: LinkTypeProvider,
    coroutineScope: ActivityCoroutineScope,
    private val browsingControlsReporter: FabScroll,
    activeTabHolder: ActiveTabHolder,
    private val yazekaActiveChatStreamingController: Optional<YazekaActiveChatStreamingControllerImpl>,
) {
    /**
     * Immutable snapshot. Every update replaces the whole value through copy() and changes one
     * field at a time.
     */
    data class State(
        val linkType: LinkType,
        val isChatStreamingInProgress: Boolean,
    )

    sealed interface Event {
        /**
         * The user clicked "Go to NTP" button
         */
        data object OnGoToNtpClicked : Event

        /**
         * The user clicked "Tab manager" button
         */
        data object OnTabManagerClicked : Event

        /**
         * The user clicked field. It should open the suggest
         */
        data object OnAddressBarClicked : Event

        /**
         * The user clicked the voice search button
         */
        data object OnVoiceSearchClicked : Event

        /**
         * The user clicked the button. Should open attachments
         */
        data object OnAttachmentsClicked : Event

        /**
         * The user clicked the button. Should stop output streaming from yazeka
         */
        data object OnStopStreamingClicked : Event
    }

    private val activeTabProvider: ActiveTabProvider = activeTabHolder
    /**
     * Starts as EXTERNAL and not streaming, and stays that way until the collectors in init
     * deliver their first values.
     */
    private val _state = MutableStateFlow(
        State(
            linkType = LinkType.EXTERNAL,
            isChatStreamingInProgress = false,
        )
    )
    val state = _state.asStateFlow()

    init {
        // Each emission replaces only linkType, so a streaming flag set by the other collector is
        // kept.
        linkTypeProvider.linkTypeFlow.asStateFlow()
            .onEach { _state.value = _state.value.copy(linkType = it as LinkType) }
            .launchIn(coroutineScope)
        // When the Optional is empty, the safe-call chain skips launchIn entirely.
        // isChatStreamingInProgress then remains false for the lifetime of this object.
        yazekaActiveChatStreamingController.value
            ?.state?.onEach { status ->
                when (status) {
                    // The boolean status is written straight into isChatStreamingInProgress. Both
                    // branches only differ in the value they copy in.
                    true -> {
                        _state.value = _state.value.copy(isChatStreamingInProgress = true)
                    }

                    false -> {
                        _state.value = _state.value.copy(isChatStreamingInProgress = false)
                    }
                }
            }?.launchIn(coroutineScope)
    }

    fun onEventSent(event: Event) {
        when (event) {
            Event.OnGoToNtpClicked -> {
                // With no active tab, the logged URL is built from the fallback instead of
                // failing.
                val url = activeTabProvider.getValue()?.url ?: ""
                val params = LinkedHashMap<String, Any>()
                // Screen type 1 or 2 comes from the current linkType, for example INTERNAL gives
                // 2. The URL is cleaned according to the incognito flag read from
                // browsingControlsReporter.
                params["screen"] = MiscHelpers.getScreenName(correctBrowsingScreenType)
                params["url"] = UrlUtils.cleanUrlForLogging(
                    url,
                    (browsingControlsReporter.mViewProvider.get() as IncognitoStateHelperImpl).isIncognito()
                )
                ReportManager.getReporter("main").logEvent("innerBrowser/omnibox/homeButton", params)
                // The activation entry follows the incognito state. For example, incognito true
                // selects INCOGNITO_HOME_BUTTON_SEARCH_APP, and the Activator is then called with
                // a null second argument.
                val entry = if ((homePageOpener.default_ as IncognitoStateHelperImpl).isIncognito()) {
                    ActivationEntry.INCOGNITO_HOME_BUTTON_SEARCH_APP
                } else {
                    ActivationEntry.HOME_BUTTON_SEARCH_APP
                }
                (homePageOpener.main as Activator).activate(entry, null)
            }

            Event.OnTabManagerClicked -> {
                val url = activeTabProvider.getValue()?.url ?: ""
                val params = LinkedHashMap<String, Any>()
                params["screen"] = MiscHelpers.getScreenName(correctBrowsingScreenType)
                params["url"] = UrlUtils.cleanUrlForLogging(
                    url,
                    (browsingControlsReporter.mViewProvider.get() as IncognitoStateHelperImpl).isIncognito()
                )
                ReportManager.getReporter("main").logEvent("innerBrowser/omnibox/tabManagerButton", params)
                tabManagerOpener.openTabManager()
            }

            // This branch logs through browsingControlsReporter.logInputOpenClick rather than
            // ReportManager, passing the same screen type and URL.
            Event.OnAddressBarClicked -> {
                val url = activeTabProvider.getValue()?.url ?: ""
                browsingControlsReporter.logInputOpenClick(correctBrowsingScreenType, url)
                suggestOpener.openSuggest()
            }

            // Voice and attachment clicks log nothing. They only open the suggest at the VOICE or
            // IMAGE corner, with false as the second argument.
            Event.OnVoiceSearchClicked -> suggestOpener.activate(ActivationCorner.VOICE, false)
            Event.OnAttachmentsClicked -> suggestOpener.activate(ActivationCorner.IMAGE, false)

            Event.OnStopStreamingClicked -> {
                val url = activeTabProvider.getValue()?.url ?: ""
                val params = LinkedHashMap<String, Any>()
                params["screen"] = MiscHelpers.getScreenName(correctBrowsingScreenType)
                params["url"] = UrlUtils.cleanUrlForLogging(
                    url,
                    (browsingControlsReporter.mViewProvider.get() as IncognitoStateHelperImpl).isIncognito()
                )
                ReportManager.getReporter("main").logEvent("innerBrowser/omnibox/stopStreaming", params)
                // The stop event is logged even when no streaming controller exists. In that case
                // stopStreaming is simply not called.
                yazekaActiveChatStreamingController.value?.stopStreaming()
            }
        }
    }

    /**
     * Recomputed on every read from state.value. EXTERNAL and CHAT give 1, INTERNAL gives 2,
     * so once linkTypeFlow emits INTERNAL, reports use the screen name for 2.
     */
    val correctBrowsingScreenType: Int
        get() = when (state.value.linkType) {
            // Because this when is used as an expression with no else branch, adding a new
            // LinkType value will not compile until it is mapped here.
            LinkType.EXTERNAL, LinkType.CHAT -> {
                1
            }

            LinkType.INTERNAL -> {
                2
            }
        }
}
