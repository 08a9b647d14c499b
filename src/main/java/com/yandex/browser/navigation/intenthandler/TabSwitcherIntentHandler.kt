/*
 * Handles intents whose data URI uses the "tab-list" scheme by reading its "action" and "screen"
 * query parameters. For action "open", the screen value is mapped to a TabSwitcherOpener.Action.
 * The matching library page or the tab list is then shown, but only when the opener's activator is
 * not in progress and the session is restored. canHandleIntent is the scheme test that
 * tryHandleIntent applies first. Any tab-list intent that carries data counts as handled, even
 * when nothing is shown.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent

import com.yandex.android.utils.UriUtils
import com.yandex.browser.config.Features
import com.yandex.browser.runtime.tests.RuntimeTester
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey
import com.yandex.browser.sentry.panels.buttons.phone.TabSwitcherOpener

class TabSwitcherIntentHandler(
    private val tabSwitcherOpener: TabSwitcherOpener,
    private val runtimeTester: RuntimeTester
) {
    /**
     * A null intent, another scheme or a tab-list intent without data returns false; every other
     * case returns true, whatever the action value.
     */
    fun tryHandleIntent(intent: Intent?): Boolean {
        if (intent != null && canHandleIntent(intent)) {
            intent.data?.let { uri ->
                when (UriUtils.getQueryParameterSafe(uri, "action")) {
                    "open" -> {
                        // The watchdog starts for every "open" action, before the screen is
                        // resolved and even when the guard below later skips showing anything.
                        runtimeTester.startViewWatchdog(RuntimeTestsViewKey.TabManager)
                        val screen = UriUtils.getQueryParameterSafe(uri, "screen")
                        val screenForShow = when (screen) {
                            "library" -> {
                                TabSwitcherOpener.Action.SHOW_LIBRARY
                            }
                            "history" -> {
                                TabSwitcherOpener.Action.SHOW_HISTORY
                            }
                            "history_of_searches" -> {
                                if (Features.HISTORY_OF_SEARCHES.isEnabled) {
                                    TabSwitcherOpener.Action.SHOW_HISTORY_OF_SEARCHES
                                } else {
                                    null
                                }
                            }
                            "tablist" -> {
                                TabSwitcherOpener.Action.SHOW_TAB_LIST
                            }
                            else -> {
                                null
                            }
                        }
                        // Nothing is opened while activation is running or the session is not restored yet
                        if (!tabSwitcherOpener.activator.get().isInProgress &&
                            tabSwitcherOpener.tabModelObservable.underlying.mIsSessionRestored
                        ) {
                            // Library, history and history of searches all call showLibrary with
                            // different index and source arguments; only the tab list goes through
                            // openTabList.
                            when (screenForShow) {
                                TabSwitcherOpener.Action.SHOW_LIBRARY -> {
                                    tabSwitcherOpener.linkLibrary.get().showLibrary(0, "omnibox")
                                }
                                TabSwitcherOpener.Action.SHOW_TAB_LIST -> {
                                    tabSwitcherOpener.openTabList()
                                }
                                TabSwitcherOpener.Action.SHOW_HISTORY -> {
                                    tabSwitcherOpener.linkLibrary.get().showLibrary(1, "deeplink")
                                }
                                TabSwitcherOpener.Action.SHOW_HISTORY_OF_SEARCHES -> {
                                    tabSwitcherOpener.linkLibrary.get().showLibrary(3, "deeplink")
                                }
                                else -> {
                                    // Without open tabs the library is shown instead of an empty tab list
                                    if (!Features.EMPTY_TABLIST.isEnabled && tabSwitcherOpener.tabModel.tabCount() == 0) {
                                        tabSwitcherOpener.linkLibrary.get().showLibrary(0, "omnibox")
                                    } else {
                                        tabSwitcherOpener.openTabList()
                                    }
                                }
                            }
                        }
                        // Returned even when the guard skipped showing, so the caller treats the
                        // intent as handled.
                        return true
                    }
                }
                // Reached for any action other than "open", including a missing one; the intent
                // still counts as handled.
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean {
            // Only the scheme is compared; missing data gives a null scheme and so false.
            return intent.data?.scheme == "tab-list"
        }
    }
}
