/*
 * Keeps the top control's display state and turns its UI events into report logging plus
 * navigation actions. At construction it combines the title controller's title flow with the
 * link-type flow, drops repeats and pushes each new State into a private mutable flow that is
 * exposed read-only; collection runs in the given activity scope. onEventSent handles every Event:
 * back logs and then delegates to the back handler, the two click events log an input-open click
 * and then open the suggest UI, and a ready menu view is handed to the menu registrator. Reports
 * take their screen type from the latest state's link type.
 */
package com.yandex.yazeka.browsercontrols.top.root

import androidx.compose.ui.platform.ComposeView

import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonRegistrator
import com.yandex.browser.perf.MiscHelpers
import com.yandex.browser.tabs.fab.scroll.FabScroll
import com.yandex.browser.yazeka.browsing.LinkType
import com.yandex.browser.yazeka.browsing.LinkTypeProvider
import com.yandex.report.ReportManager
import com.yandex.yazeka.YazekaBottomNavigationBackHandlerImpl
import com.yandex.yazeka.`YazekaMenuButtonRegistratorImpl$$ExternalSyntheticLambda0`
import com.yandex.yazeka.YazekaMenuButtonRegistratorImpl
import com.yandex.yazeka.browsercontrols.common.YazekaTitleData
import com.yandex.yazeka.browsercontrols.common.YazekaTitleViewController

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.yandex.searchplugin.navigation.suggest.sugsdk.ActivationCorner
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SearchAppSuggestOpener

/**
 * The title controller and coroutine scope are used only during init to wire the state pipeline
 * and are not kept as fields.
 */
internal class YazekaTopControlRootViewModel(
    yazekaTitleController: YazekaTitleViewController,
    coroutineScope: ActivityCoroutineScope,
    private val yazekaBottomNavigationBackHandler: YazekaBottomNavigationBackHandlerImpl,
    private val yazekaMenuButtonRegistrator: YazekaMenuButtonRegistratorImpl,
    private val suggestOpener: SearchAppSuggestOpener,
    private val linkTypeProvider: LinkTypeProvider,
    private val browsingControlsReporter: FabScroll,
    private val activeTabProvider: ActiveTabProvider,
) {
    sealed interface Event {
        data class OnMenuViewReady(val view: ComposeView) : Event
        data object OnUrlClicked : Event
        data object OnNewChatClicked : Event
        data object OnBackClicked : Event
    }

    /**
     * Equality and hash cover both fields, so distinctUntilChanged drops a combination whose url
     * and link type both match the previous one; url carries the title text, not necessarily a web
     * address.
     */
    class State(
        val url: String,
        val linkType: LinkType,
    ) {
        override fun toString(): String = "State(url=$url, linkType=$linkType)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false

            if (url != other.url) return false
            if (linkType != other.linkType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + linkType.hashCode()
            return result
        }
    }

    /**
     * Until the pipeline first emits, state holds an empty url with EXTERNAL, so
     * getCorrectBrowsingScreenType works from this value at first.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(
        State(
            url = "",
            linkType = LinkType.EXTERNAL,
        )
    )

    val state: StateFlow<State> = _state.asStateFlow()

    init {
        // Only changes in link type pass on, so an unchanged link type does not re-trigger the
        // combine below.
        val linkTypeFlow = linkTypeProvider.linkTypeFlow.asStateFlow() as Flow<LinkType>
        val yazekaLinkTypeFlow: Flow<LinkType> =
            linkTypeFlow
                .distinctUntilChanged()

        // combine re-emits whenever either the title or the link type changes, pairing each with
        // the latest value of the other.
        yazekaTitleController.titleFlow.asStateFlow()
            .combine(yazekaLinkTypeFlow) { url, linkType ->
                State(
                    url = (url as YazekaTitleData).title,
                    linkType = linkType,
                )
            }
            .distinctUntilChanged()
            .onEach(_state::emit)
            .launchIn(coroutineScope)
    }

    fun onEventSent(event: Event) {
        when (event) {
            is Event.OnBackClicked -> {
                // With no active tab the url becomes an empty string, so logging still proceeds.
                val url = activeTabProvider.value?.url.orEmpty()
                val screenType = getCorrectBrowsingScreenType()
                val params = LinkedHashMap<String, Any>()
                params["screen"] = MiscHelpers.getScreenName(screenType)
                // The incognito flag is passed so the URL is cleaned for logging according to the
                // current mode.
                params["url"] = UrlUtils.cleanUrlForLogging(
                    url,
                    (browsingControlsReporter.mViewProvider.get() as IncognitoStateHelperImpl).isIncognito(),
                )
                ReportManager.getReporter("main").logEvent("browsing back button", params)

                // Navigation happens only after the report is logged, so the event records the tab
                // as it was when back was pressed.
                yazekaBottomNavigationBackHandler.onBackButtonPressed()
            }

            is Event.OnMenuViewReady -> {
                (yazekaMenuButtonRegistrator.c as MenuButtonRegistrator).addRegistrationListener(
                    `YazekaMenuButtonRegistratorImpl$$ExternalSyntheticLambda0`(yazekaMenuButtonRegistrator, event.view)
                )
            }

            is Event.OnNewChatClicked -> {
                val url = activeTabProvider.value?.url.orEmpty()
                val screenType = getCorrectBrowsingScreenType()
                browsingControlsReporter.logInputOpenClick(
                    screenType,
                    url,
                )
                // The new-chat path activates the suggest UI through the primary corner, while a
                // url click opens suggest directly.
                suggestOpener.activate(ActivationCorner.PRIMARY, true)
            }

            is Event.OnUrlClicked -> {
                val url = activeTabProvider.value?.url.orEmpty()
                val screenType = getCorrectBrowsingScreenType()
                browsingControlsReporter.logInputOpenClick(
                    screenType,
                    url,
                )
                suggestOpener.openSuggest()
            }
        }
    }

    // Maps the link type of the current state to the browsing screen type used in reports.
    fun getCorrectBrowsingScreenType(): Int {
        // Worked mapping: ordinal 0 or 1 gives screen type 1, ordinal 2 gives 2, and any higher
        // ordinal throws instead of returning a value.
        return when (state.value.linkType.ordinal) {
            0, 1 -> 1
            2 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
