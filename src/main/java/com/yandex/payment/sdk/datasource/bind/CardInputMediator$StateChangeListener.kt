package com.yandex.payment.sdk.datasource.bind

import com.yandex.payment.sdk.ui.CardInput

/**
 * The card input's state-change listener: stores the new state and updates the button. Kind 4 of
 * the merged com.yandex.quark.audio.RecordingRunnableLambda0, moved here beside its one creator
 * (CardInputMediator.connectUi) with its body unchanged.
 */
class `CardInputMediator$StateChangeListener`(private val captured: Any) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        (captured as CardInputMediator).cardInputState = p0 as CardInput.State?
        captured.bindButton?.setState(captured.updateButtonState(p0 as CardInput.State?))
        return Unit
    }
}
