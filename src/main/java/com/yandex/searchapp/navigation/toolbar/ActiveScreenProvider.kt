/*
 * Tracks which screen the activity is showing and publishes it as a StateFlow of Screen. Several
 * sources each trigger update(): the screen resolver, book reader state, image search, focused-tab
 * changes, tab-type changes and flex NTP state. update() then recomputes the screen from the
 * current state of all of them. SearchAppApiHelperObserver is the exception and writes Alice
 * straight into the flow. The book reader observer is the only subscription removed in
 * onActivityDestroy.
 */
package com.yandex.searchapp.navigation.toolbar

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.tabs.books.BookReaderStateDispatcher
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.browser.tabs.navigation.TabNavigationEvents
import com.yandex.browser.tabs.searchapp.SearchAppApiHelper
import com.yandex.browser.ui.TabNavigationObserver
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.morda.MordaShowObservable
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpSecondaryScreensShownState
import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl
import ru.yandex.searchplugin.navigation.toolbar.ShowImageSearchObservable

class ActiveScreenProvider(
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val activeScreenResolver: ActiveScreenResolverImpl,
    private val bookReaderStateDispatcher: Optional<BookReaderStateDispatcher>,
    private val flexNtpSecondaryScreensShownState: Optional<FlexNtpSecondaryScreensShownState>,
    private val imageSearchObservable: ShowImageSearchObservable,
    private val mordaShowObservable: MordaShowObservable,
    helper: SearchAppApiHelper,
    private val suggestVisibility: SuggestVisibilityLiveData,
    events: TabNavigationEvents,
    private val tabTypeController: TabTypeController,
    coroutineScope: ActivityCoroutineScope
) : ActivityDestroy {

    /**
     * Holds AliceDefault only until the update() call at the end of init computes the real screen.
     */
    private val _screen = MutableStateFlow<Screen>(Screen.AliceDefault)
    val screen = _screen.asStateFlow()

    /**
     * Kept in a field so onActivityDestroy can remove this same instance, and so update() can read
     * isShown and isFullScreen from it.
     */
    private val bookReaderStateObserver = BookReaderStateObserver(this::update)

    init {
        activityCallbackDispatcher.addListener(this)
        activeScreenResolver.observers.addObserver { update() }
        bookReaderStateDispatcher.orNull()?.observers?.addObserver(bookReaderStateObserver)
        imageSearchObservable.addObserver { update() }
        val searchAppHelperObserver = SearchAppApiHelperObserver()
        helper.mObservers.addObserver(searchAppHelperObserver)
        events.addObserver(object : TabNavigationObserver() {
            override fun onFocusedTabChanged(originalTabId: Int, inputTabId: Int) {
                update()
            }
        }, true)
        tabTypeController.addObserver { _, _ ->
            update()
        }

        // Each value the state flow emits triggers a full recompute, running inside the activity
        // coroutine scope.
        flexNtpSecondaryScreensShownState.orNull()?.let { state ->
            coroutineScope.launch {
                state.state.collect {
                    update()
                }
            }
        }
        // Computes the starting screen from the current state instead of waiting for the first
        // event from a source.
        update()
    }

    override fun onActivityDestroy() {
        bookReaderStateDispatcher.orNull()?.observers?.removeObserver(bookReaderStateObserver)
    }

    /**
     * Checks are ordered by priority, and the first match wins. For example, if the tab list is
     * visible while image search is shown, the result is AliceTabList.
     */
    private fun update() {
        val screen = when {
            activeScreenResolver.tabListStateListener.mTabListVisibilityMonitor.mIsVisible ->
                Screen.AliceTabList
            bookReaderStateObserver.isShown ->
                Screen.BookReader(bookReaderStateObserver.isFullScreen)
            imageSearchObservable.isShown ->
                Screen.AliceImageSearch

            mordaShowObservable.run { mordaShown || mordaWillBeShown } -> {
                val showSecondaryScreen = flexNtpSecondaryScreensShownState.orNull()?.isShown == true
                Screen.Morda(showSecondaryScreen)
            }
            activeScreenResolver.isAtTabScreen -> to(tabTypeController.mActiveTabType)
            else -> Screen.AliceDefault
        }
        // An AliceDefault result is dropped while suggest is visible, so the previous screen
        // stays. For example, Serp stays Serp while suggest is open.
        if (screen == Screen.AliceDefault && suggestVisibility.value == true) {
            return
        }
        _screen.value = screen
    }

    /**
     * Maps the active tab type to a screen. DEFAULT gives Site(true). TURBOAPP gives Site(true)
     * only when the title-in-omnibox feature is on, otherwise Site(false).
     */
    private fun to(tabType: TabType): Screen {
        return when (tabType) {
            TabType.SERP,
            TabType.NON_ALICE_CACHE ->
                Screen.Serp
            TabType.ALICE -> Screen.Alice
            TabType.ALICE_STANDALONE -> Screen.AliceStandalone
            else -> Screen.Site(
                tabType == TabType.DEFAULT ||
                    tabType == TabType.TURBOAPP && Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled
            )
        }
    }

    /**
     * Objects compare by identity and data classes compare by value, so StateFlow skips emitting a
     * screen equal to the current one.
     */
    sealed class Screen {

        object AliceDefault : Screen()
        object Alice : Screen()
        object AliceStandalone : Screen()
        /**
         * The parameter is read once, when the Serp object is first initialized, so later config
         * changes are not seen.
         */
        object Serp : Screen() {
            val isAddressBarVisible = ConfigCore.getParam(
                Features.OMNIBOX_VISIBILITY,
                Features.OMNIBOX_VISIBILITY.dragAndDropEnabledParam,
                false
            )
        }

        object AliceTabList : Screen()
        object AliceImageSearch : Screen()
        data class Morda(val isSecondaryScreenShown: Boolean): Screen()
        data class BookReader(val isFullScreen: Boolean) : Screen()
        data class Site(val isAddressBarVisible: Boolean) : Screen()
    }

    /** SearchAppDelegate.onSwitchingToAlice calls this on each registered observer. */
    inner class SearchAppApiHelperObserver {
        /**
         * Bypasses update()'s priority order, so the next update() call replaces this value.
         */
        fun onSwitchingToAlice() {
            _screen.value = Screen.Alice
        }
    }
}
