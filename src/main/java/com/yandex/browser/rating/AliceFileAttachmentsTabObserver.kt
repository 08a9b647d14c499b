/*
 * Dispatches tab lifecycle events to one of several owners, picked by an integer kind, and casts
 * the owner to the type that kind expects in each callback. Kind 27 releases favicon state when
 * its tab is destroyed. Kind 1 records whether a web-type tab was hidden by the activity and, if
 * the app is already stopped, persists that the session ended in web. Kind 14 refreshes a theme
 * color on both hide and show. Kinds with no branch in a callback do nothing there, and an owner
 * of the wrong type makes the cast throw ClassCastException.
 */
package com.yandex.browser.rating

import com.yandex.browser.activator.sessionness.SessionnessInWebController
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.omnibar.bars.address.theme.NativePretendingPaintDataProvider
import com.yandex.browser.tabs.AbstractWebPageContextMenuFaviconController
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType
import com.yandex.yatagan.Lazy
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.NavigationHandle

/**
 * Tab observer shared by several owners; [classId] selects the behaviour and
 * [owner] is the object it acts on.
 */
class AliceFileAttachmentsTabObserver(
    val owner: Any, val classId: Int
) : EmptyTabObserver() {

    // Kind 29 and its (ChromiumTab?, BaseAndroidViewsTabController) constructor are cut: no file
    // creates them (the controller's observer is BaseAndroidViewsTabController$TabObserver).

    override fun onDestroyed(tab: Tab) {
        when (classId) {
            27 -> {
                val controller = owner as AbstractWebPageContextMenuFaviconController
                val urlIconHelper = controller.urlIconHelper
                // The URL icon helper is destroyed before its reference is cleared; a null helper
                // skips the destroy but the field is still set to null.
                urlIconHelper?.destroy()
                controller.urlIconHelper = null
                // Unregistering the update listener stops the tab icon helper from calling back
                // into a controller whose tab is gone; a null helper means nothing was registered.
                val iconHelper = controller.tabIconHelper.value
                if (iconHelper != null) {
                    (iconHelper as TabIconHelper).observers.remove(controller.tabIconUpdateListener)
                }
                controller.favicon = null
            }
        }
    }

    /**
     * No kind has a branch here, so this callback does nothing for any classId.
     */
    override fun onDidFinishNavigationInPrimaryMainFrame(tab: Tab, navigation: NavigationHandle) {
        when (classId) {

            // Kind 28 (the scroll source's navigation reset) is cut: no file creates it, and its
            // owner class is in no file.
        }
    }


    override fun onHidden(tab: ChromiumTab, reason: Int) {
        when (classId) {
            1 -> {
                val controller =
                    owner as SessionnessInWebController
                val tabTypeController = controller.tabTypeController
                // An absent optional tab type controller cannot classify the tab, so the flag is
                // simply reset to false.
                if (tabTypeController.isPresent) {
                    var isWeb = false
                    // The active tab type is examined only when reason equals 1; for any other
                    // reason isWeb stays false.
                    if (reason == 1) {
                        val activeTabType =
                            ((tabTypeController.get() as Lazy<*>).get() as TabTypeController).mActiveTabType
                        // Only these eight tab types count as web; for example, SERP gives true,
                        // while a type not in the list leaves false.
                        if (activeTabType == TabType.SERP ||
                            activeTabType == TabType.TURBOAPP ||
                            activeTabType == TabType.SECTIONS ||
                            activeTabType == TabType.WEATHER_SECTIONS ||
                            activeTabType == TabType.RHYTHM ||
                            activeTabType == TabType.MARKET ||
                            activeTabType == TabType.ALICE ||
                            activeTabType == TabType.DEFAULT
                        ) {
                            isWeb = true
                        }
                    }
                    controller.isWebTabHiddenByActivity = isWeb
                    // The preference is only ever set to true here, never cleared, and only when
                    // both conditions hold at hide time.
                    if (controller.isAppStopped && isWeb) {
                        CommonPreferences.setBoolean("session_ended_in_web", true)
                    }
                } else {
                    controller.isWebTabHiddenByActivity = false
                }
            }


            // Hide and show both recompute the theme color, so it follows whichever tab becomes
            // visible.
            14 -> {
                (owner as NativePretendingPaintDataProvider).updateThemeColor()
            }

        }
    }



    override fun onShown(tab: Tab?) {
        when (classId) {
            // Showing any tab clears the flag, whatever its type.
            1 -> {
                (owner as SessionnessInWebController).isWebTabHiddenByActivity = false
            }

            14 -> {
                (owner as NativePretendingPaintDataProvider).updateThemeColor()
            }


        }
    }

}
