/*
 * Switches to an existing tab for intents with action ACTION_OPEN_EXISTING_TAB. It first tries the
 * tab UUID from the "uuid" extra, then the first non-incognito tab whose URL equals the intent
 * data exactly, and otherwise opens that URI in a new tab. Once the action and data are present it
 * always closes the new tab page and reports the intent as handled.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabNavigationController
import java.util.UUID
import javax.inject.Provider

class OpenExistingTabIntentHandler(
    private val tabPageFacade: Provider<TabPageFacade>,
    private val tabManagerProvider: Provider<TabManager>,
    private val tabModel: TabModelAdapter
) {
    fun tryHandleIntent(navigationIntent: Storage): Boolean {
        // The intent is held by the navigation wrapper, which also supplies the extras read below.
        val intent = navigationIntent.mPreferences as Intent?
        if (intent?.action != ACTION_OPEN_EXISTING_TAB) {
            return false
        }

        // Without data there is no URL to match or open, so nothing is done.
        val uri = intent.data ?: return false

        // UUID.fromString throws on a malformed id; a missing extra just skips to URL matching.
        val tabId = navigationIntent.getStringExtra(PARAM_TAB_ID)?.let { UUID.fromString(it) }
        val tabManager = tabManagerProvider.get()

        // URL matching runs when there is no id or switching by id fails.
        if (tabId == null || !tabManager.switchToTabByTabId(tabId)) {
            val uriAsString = uri.toString()
            val tab = tabModel.allNonIncognitoTabs().find { it.url == uriAsString }
            if (tab != null) {
                val controller = tab as BaseTabController
                controller.isIncognito
                val navigationController: TabNavigationController = tabManager.mNavigationController
                var switched = navigationController.switchToTab(controller, false)
                // The switch counts as done if either the navigation controller switched or the
                // view state returned to normal, which also resumes the controller; listeners are
                // notified only then.
                if (tabManager.mViewStateController.returnToNormalState()) {
                    navigationController.resumeController()
                    switched = true
                }
                if (switched) {
                    tabManager.notifyTabsChanged()
                }
            } else {
                // No tab has the URL: it is opened in a new tab and the flow is ended.
                tabPageFacade.get().openTab(uri)
                tabManager.endFlow(true)
            }
        }
        // close ntp if opened
        tabPageFacade.get().closeNtp(4)
        return true
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent) =
            intent.action == ACTION_OPEN_EXISTING_TAB
    }
}

private const val ACTION_OPEN_EXISTING_TAB = "ACTION_OPEN_EXISTING_TAB"
private const val PARAM_TAB_ID = "uuid"
