/*
 * Each new session reported through the base handler launches a page-dimension load on the tab's
 * UI elements controller.
 */
package com.yandex.browser.lib.slidepanel.sessionness

import com.yandex.browser.activator.Activator
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.tab.TabCoroutineScope
import kotlinx.coroutines.launch

internal class EcomSessionnessHandler(
    activator: Activator,
    private val elementsStateController: TabUiElementsStateController,
    private val scope: TabCoroutineScope,
) : SessionnessHandler(activator) {

    override fun onNewSession() {
        // The load runs in the tab's coroutine scope, so onNewSession returns without waiting and
        // the work stops if that scope is cancelled.
        scope.launch {
            elementsStateController.loadPageDimensions()
        }
    }
}
