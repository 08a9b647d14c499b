package com.yandex.browser.tabs.videotranslator

import com.galraro.mvi.`Store$wireWith$3`
import com.yandex.browser.inside.controller.`InsideEvent$MediaPlayerId`

/**
 * The cloning promo's negative action, moved out of ComposerImpl$$ExternalSyntheticLambda0
 * (kind 23), body unchanged.
 */
class `VideoTranslateBubbleController$CloseAction`(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val controller = first as VideoTranslateBubbleController
        val storeCallback = second as `Store$wireWith$3`
        val mediaPlayerId = third as `InsideEvent$MediaPlayerId`
        // Guards the close so the store is notified at most once. The flag is set even
        // when no call is made.
        if (!controller.callbackInvoked) {
            storeCallback.invoke(mediaPlayerId, ClosePromoBubbleState.CLOSE)
        }
        controller.callbackInvoked = true
        return Unit
    }
}
