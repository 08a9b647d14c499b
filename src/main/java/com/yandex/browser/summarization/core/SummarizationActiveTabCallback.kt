package com.yandex.browser.summarization.core

import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.newfavorites.NavigationWaiter
import com.yandex.browser.root.CommonInitPreferences.Companion.tabHelpersProvider
import com.yandex.browser.summarization.internal.core.video.`SummarizationVideoActiveTabFacade$1`
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent

/** SummarizationActiveTabImpl's active-tab callback (kind 22 of jetweb.DispatchingStateObserver, moved, body unchanged). */
class SummarizationActiveTabCallback(val impl: SummarizationActiveTabImpl) : StateObserver {

    override fun onChange() {
        val previousTab = impl.activeTab
        val activeWebContentsObserver = impl.activeWebContentsObserver
        // Detaches from the previous tab's active web contents and resets the content
        // observer before switching tabs.
        if (previousTab != null) {
            val previousComponent = previousTab.component
            if (previousComponent != null) {
                previousComponent.activeWebContents.removeObserver(activeWebContentsObserver)
            }
        }
        impl.contentObserver?.observe(null)
        val newTab = impl.activeTabProvider.notIncognitoValue
        impl.activeTab = newTab
        // A new content observer is created only when the new tab has web contents.
        // Otherwise the old one stays, observing null.
        if (newTab != null) {
            var webContentsComponent: TabWebContentsComponent? = null
            val newComponent = newTab.component
            if (newComponent != null) {
                webContentsComponent = newComponent.activeWebContents.webContentComponent as TabWebContentsComponent?
            }
            val webContents = webContentsComponent?.webContents
            if (webContents != null) {
                impl.contentObserver = NavigationWaiter(impl, webContents, 13)
            }
        }
        // Attaching to the new tab's active web contents lets later web contents swaps in
        // that tab be observed.
        val currentComponent = impl.activeTab?.component
        if (currentComponent != null) {
            currentComponent.activeWebContents.addObserver(activeWebContentsObserver)
        }
        // Every observer gets helpers for both the previous and the new tab. Either may be
        // built from null.
        for (observer in impl.observable.observers) {
            (observer as `SummarizationVideoActiveTabFacade$1`).onTabChanged(tabHelpersProvider(previousTab), tabHelpersProvider(impl.activeTab))
        }
    }
}
