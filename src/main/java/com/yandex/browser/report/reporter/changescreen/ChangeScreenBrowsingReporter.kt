/*
 * Classifies what the active web contents shows and calls reportScreenChanging on the injected
 * builder when a browsing screen appears or its kind changes. It registers with the activity
 * dispatcher at construction, starts observing active web contents on activity create, and stops
 * on destroy. Each active-contents change first reclassifies and reports, then points the
 * navigation waiter at the new contents.
 */
package com.yandex.browser.report.reporter.changescreen

import android.content.Intent
import com.yandex.browser.tabs.`ActiveWebContents$Observer`
import android.os.Bundle
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import org.chromium.chrome.browser.yandex.WebVerticalsUtils
import org.chromium.content_public.browser.WebContents

class ChangeScreenBrowsingReporter(
    val activeWebContents: ActiveWebContents,
    dispatcher: ActivityCallbackDispatcher,
    val changeScreenReporter: AlertDialogBuilder,
    val tabManagerOpenStateProvider: TabManager,
) : ActivityCreate, ActivityDestroy, `ActiveWebContents$Observer` {

    /**
     * Nulled on destroy, so later calls through the safe calls below do nothing.
     */
    var webContentsObserver: NavigationWaiter? = NavigationWaiter(this, 12)

    // 1 - none, 2 - browsing page, 3 - yazeka chat
    var previousBrowsingScreenType = 1

    init {
        dispatcher.addListener(this)
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        activeWebContents.addObserver(this)
    }

    override fun onAfterActiveWebContentsChanged(webContents: WebContents?) {
        updateBrowsingPageTypeAndReportIfNeeded(webContents)
        webContentsObserver?.observe(webContents)
    }

    override fun onActivityDestroy() {
        activeWebContents.removeObserver(this)
        // Detaches the waiter from any contents before the reference is dropped.
        webContentsObserver?.observe(null)
        webContentsObserver = null
    }

    fun updateBrowsingPageTypeAndReportIfNeeded(webContents: WebContents?) {
        val isYazekaChat = webContents != null &&
                WebVerticalsUtils.getWebVerticalName(webContents) == "yazeka_chat"
        // The yazeka_chat vertical wins even when hidden or while the tab manager flow is active;
        // a shown page with the flow active still counts as 1.
        val browsingScreenType = when {
            isYazekaChat -> 3
            webContents?.isShown == true && !tabManagerOpenStateProvider.isFlowStateActive() -> 2
            else -> 1
        }

        // Report when a browsing page gets shown or the browsing screen type changes
        // while the tab manager flow is not active
        if (
            (previousBrowsingScreenType == 1 && webContents?.isShown == true && !tabManagerOpenStateProvider.isFlowStateActive())
            || (!tabManagerOpenStateProvider.isFlowStateActive() && browsingScreenType != 1 && browsingScreenType != previousBrowsingScreenType)
        ) {
            // 5 - inner chat browser, 4 - inner browser
            val historyType = when {
                // Reclassifies from the contents rather than reusing browsingScreenType, so a chat
                // page reports 5 and every other reported case reports 4.
                webContents != null && WebVerticalsUtils.getWebVerticalName(webContents) == "yazeka_chat" -> 5
                else -> 4
            }

            // Example: previous 2 for a shown page, now a chat page with the flow inactive gives
            // type 3, so the second condition holds and 5 is reported.
            changeScreenReporter.reportScreenChanging(historyType)
        }

        // Stored even when nothing is reported, so time spent with the flow active resets the type
        // to 1 for non-chat pages and the next shown page reports again.
        previousBrowsingScreenType = browsingScreenType
    }
}
