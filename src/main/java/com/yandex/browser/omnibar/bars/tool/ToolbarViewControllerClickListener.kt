/*
 * Handles clicks for the toolbar buttons, with classId choosing the action. Id 0 opens the
 * tab-group bottom sheet, id 1 runs the home/search action and any other id opens a new tab. All
 * state is read from the shared ToolbarViewController.
 */
package com.yandex.browser.omnibar.bars.tool

import android.os.SystemClock
import android.view.View
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.config.isBrowser
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey
import com.yandex.browser.tabs.TabManager
import ru.yandex.searchplugin.activator.SearchAppHomeButtonActivationHelper

internal class ToolbarViewControllerClickListener(
    private val controller: ToolbarViewController,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(controller) {
            when (classId) {
                0 -> {
                    (mTabGroupBottomSheetController.get() as TabGroupBottomSheetController).show(1)
                }

                1 -> {
                    mToolbarButtonClickReporter.let {
                        // If a SERP holder exists and reopens the last SERP, the click ends there
                        // with no activation. If no holder exists, the click is reported when a
                        // reporter is present. A holder that fails to reopen falls through to
                        // activation without any report.
                        mSerpWebTabHolder.let {
                            if (it.isPresent) {
                                if ((it.get()).tryOpenLastSerp()) return
                            } else if (mToolbarButtonClickReporter.isPresent) {
                                mToolbarButtonClickReporter.get().reportClick(
                                    "search",
                                    "ntp"
                                )
                            }
                        }
                    }
                    // The activation uses the construction-time group id, not the current
                    // mTabGroupId.
                    mActivator.activate(
                        (mHomeButtonActivationHelper.get() as SearchAppHomeButtonActivationHelper).getHomeActivationEntry(
                            mInitialTabGroupId.isIncognito
                        ), mInitialTabGroupId
                    )
                }

                else -> {
                    mAbroHistograms.let { histograms ->
                        mRuntimeTester
                            .startViewWatchdog(RuntimeTestsViewKey.Ntp)
                        if (isBrowser) {
                            // The new tab dashboard timing reads the clock without keeping the value.
                            SystemClock.uptimeMillis()
                        }
                        val ntpOpening = histograms.ntpOpening
                        val ntpActivator = ntpOpening.mActivator
                        // The timestamp and label are set only when no activation is in progress
                        // or active, so an opening that is already underway keeps its original
                        // start time.
                        if (!ntpActivator.mIsActivationInProgress && !ntpActivator.isActive()) {
                            ntpOpening.mTimestamp = SystemClock.uptimeMillis()
                            ntpOpening.mCurrent = "ABRO.NTP.TimeUntilOpened.NewTabButton"
                        }
                        ToolbarViewController.isTabListSwitcherEnabled()
                        val activator = mActivator
                        val tabGroupIds = mTabGroupId
                        // The entry depends on two checks: browser or search app, then incognito
                        // or not. For example, a non-incognito search-app click gives
                        // NEW_TAB_BUTTON_SEARCH_APP.
                        val entry = if (isBrowser) {
                            if (tabGroupIds.isIncognito) {
                                ToolbarViewController.isTabListSwitcherEnabled()
                                ActivationEntry.NEW_INCOGNITO_TAB_BUTTON
                            } else {
                                ActivationEntry.NEW_TAB_BUTTON
                            }
                        } else if (tabGroupIds.isIncognito) {
                            ToolbarViewController.isTabListSwitcherEnabled()
                            ActivationEntry.NEW_INCOGNITO_TAB_BUTTON_SEARCH_APP
                        } else {
                            ActivationEntry.NEW_TAB_BUTTON_SEARCH_APP
                        }

                        // The tab manager's flow is ended with true only after the activation
                        // call.
                        activator.activate( entry, tabGroupIds)
                        (mTabManager.get() as TabManager).endFlow(true)
                    }
                }
            }
        }
    }
}
