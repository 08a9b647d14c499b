/*
 * Base for views showing one teaser built from div data, with show, hide and orientation handling
 * left to subclasses. Construction launches a coroutine on the main dispatcher in the tab scope
 * that runs the orientation callback on every emission of the controller's orientation flow.
 */
package com.yandex.browser.lib.slidepanel.teaser.view

import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.ui.OrientationController
import com.yandex.div.DivDataTag
import com.yandex.div2.DivData
import com.yandex.smartcamera.promo.div.PromoDivActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal abstract class SingleTeaserView(orientationController: OrientationController, tabCoroutineScope: TabCoroutineScope) {

    /**
     * Declared before the init block, so it is already assigned when the collector uses it, and
     * the bound reference calls the subclass override.
     */
    val onOrientationChange: () -> Unit = this::onOrientationChanged

    abstract fun show(
        divData: DivData,
        dataTag: DivDataTag,
        actionHandler: PromoDivActionHandler
    )

    abstract fun hide()

    abstract fun onOrientationChanged()

    init {
        tabCoroutineScope.launch(Dispatchers.Main) {
            orientationController.onOrientationChanged.collect { onOrientationChange() }
        }
    }
}
