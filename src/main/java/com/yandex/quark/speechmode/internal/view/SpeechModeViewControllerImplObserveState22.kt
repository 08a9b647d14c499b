package com.yandex.quark.speechmode.internal.view

import com.yandex.alice.DialogInfoProvider

class SpeechModeViewControllerImplObserveState22(private val provider: DialogInfoProvider) {
    /**
     * Forwards the volume level to the animation view. Reading the Lazy creates that view if
     * needed.
     */
    suspend fun invoke(value: Float) {
        ((provider.dialogUpdateObserver as Lazy<*>).value as SpeechModeAnimationView).updateVolumePower(value)
    }
}
