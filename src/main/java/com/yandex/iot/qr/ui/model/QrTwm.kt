/*
 * A ViewModel that gets the QR model from an injected component and wires it to its own coroutine
 * scope.
 */
package com.yandex.iot.qr.ui.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class QrTwm : ViewModel(), CoroutineScope {
    private val componentProvider: QrModelComponent.Provider by Dagger()
    val model: QrModel = componentProvider.createQrTwmComponent().model

    init {
        // Connects reducer, thunks and middlewares of the store to this scope
        model.wireWith(this)
    }

    /**
     * Delegates to viewModelScope, so work is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
