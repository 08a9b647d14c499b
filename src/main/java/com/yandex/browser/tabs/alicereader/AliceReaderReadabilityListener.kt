/*
 * Forwards readability changes on the active tab to the Inside event dispatcher, sending a
 * `ReadabilityStateChanged` event that carries only `isActive`. Changes of the active controller
 * and animation finishes are ignored.
 */
package com.yandex.browser.tabs.alicereader

import com.yandex.browser.inside.controller.InsideEvent
import com.yandex.browser.inside.controller.InsideEventDispatcher
import com.yandex.browser.tabs.readability.ReadabilityController
import com.yandex.browser.tabs.readability.ReadabilityStateListener
import com.yandex.browser.inside.controller.`InsideEvent$ReadabilityStateChanged`


class InsideReadabilityStateListener(private val dispatcher: InsideEventDispatcher) : ReadabilityStateListener {
    override fun onActiveControllerChange(controller: ReadabilityController?) {}

    override fun onReadabilityAnimationFinished() {}

    /**
     * `isAvailable` is not forwarded, so an unavailable page is reported the same as an inactive
     * one.
     */
    override fun onReadabilityInit(isAvailable: Boolean, isActive: Boolean) {
        dispatcher.handleEventForActiveTab(`InsideEvent$ReadabilityStateChanged`(isActive))
    }

    override fun onReadabilityStateChange(isActive: Boolean) {
        dispatcher.handleEventForActiveTab(`InsideEvent$ReadabilityStateChanged`(isActive))
    }
}
