/*
 * Copies each URL change of a non-incognito tab into the tab component's cached context-Alice
 * state holder. When the url differs from the stored one, it asks the tab controller's delegate to
 * save the tab, provided the controller is a WebTabController.
 */
package com.yandex.browser.alice.webui.webview

import com.yandex.android.webview.view.`YandexWebClient$OnUrlChangeListener` as OnUrlChangeListener
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl` as SearchAppWebTabComponentImpl
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.tabs.WebTabController

internal class ContextAliceUrlChangeListenerImpl(private val tabComponent: TabComponent) : OnUrlChangeListener {
    override fun onChange(reason: Int, url: String) {
        if (!tabComponent.info.isIncognito) {
            val contextAliceStateHolder =
                (tabComponent as? SearchAppWebTabComponentImpl)?.cacheContextAliceStateHolderImpl()
            if (contextAliceStateHolder != null && contextAliceStateHolder.url != url) {
                contextAliceStateHolder.url = url
                val controller = contextAliceStateHolder.tabController.get() as? WebTabController
                // The save is skipped for a destroyed or about-to-be-destroyed controller, but the
                // holder url has already been updated by then.
                if (controller != null && !controller.mIsDestroyed && !controller.isAboutToDestroy()) {
                    controller.mDelegate.onShouldSaveTab(controller, false)
                }
            }
        }
    }
}
