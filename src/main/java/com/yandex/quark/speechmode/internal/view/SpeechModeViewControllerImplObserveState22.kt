/*
 * Passes each emitted volume level to updateVolumePower on the controller's animation view.
 */
package com.yandex.quark.speechmode.internal.view

class SpeechModeViewControllerImplObserveState22(private val provider: SpeechModeViewControllerImpl) {
    suspend fun invoke(value: Float) {
        (provider.animationView.value as SpeechModeAnimationView).updateVolumePower(value)
    }
}
