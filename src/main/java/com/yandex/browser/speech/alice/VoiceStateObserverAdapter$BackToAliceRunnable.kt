package com.yandex.browser.speech.alice

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.speech.alice.activation.AliceActivationController

/**
 * Activates Alice again (BACK_TO_ALICE) for [VoiceStateObserverAdapter]'s activation controller.
 * Moved out of MainRootRunnable (kind 19).
 */
class `VoiceStateObserverAdapter$BackToAliceRunnable`(private val target: VoiceStateObserverAdapter) : Runnable {
    override fun run() {
        ((target as VoiceStateObserverAdapter).`this$0` as AliceActivationController)
            .mActivator.activate(ActivationEntry.BACK_TO_ALICE, null)
        return
    }
}
