/*
 * Applies the controller's pending state to a tab opened by a context_alice.deeplink load. The
 * sheet is shown at once if the tab is visible; otherwise the state is saved under the tab's
 * persistent id for a later restore.
 */
package com.yandex.browser.alice.webui


import com.yandex.browser.lib.tab.model.`TabModelObservable$Observer`
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.tabs.BaseTabController

class AliceWebUiTabModelObserver(
    private val controller: AliceWebUiController
) : `TabModelObservable$Observer` {

    override fun onTabOpened(controller: BaseTabController, loadUriParams: LoadUriParams?) {
        if (loadUriParams != null && "context_alice.deeplink" == loadUriParams.mSource) {
            this.controller.pendingState?.let {
                val component = controller.component
                if (component != null && !component.nativeTab.mIsHidden) {
                    this.controller.show(it.source, it.scenario, it.text, it.utmContent)
                } else {
                    val id = controller.mPersistentTabInfo.id
                    val stateMap = this.controller.stateController.stateMap
                    stateMap.remove(id)
                    stateMap[id] = it
                }
            }
        }
        // Cleared after every tab opening, even one without a matching source, so a stale state is
        // not applied to a later tab.
        this.controller.pendingState = null
    }
}
