/*
 * Refreshes the target controller's header on every rotation to landscape or portrait, unless
 * forceFullScreen is set; WowViewStateController registers one of these when it is constructed.
 */
package com.yandex.browser.turboapps.wow

import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.`OrientationController$OrientationChangeListener`


class WowViewStateControllerOrientationListener(
    private val target: WowViewStateController
) : `OrientationController$OrientationChangeListener` {

    override fun onRotateToLandscape() {
        if (!target.features.forceFullScreen) {
            target.headerViewController.updateHeader()
        }
    }

    override fun onRotateToPortrait() {
        if (!target.features.forceFullScreen) {
            target.headerViewController.updateHeader()
        }
    }
}
