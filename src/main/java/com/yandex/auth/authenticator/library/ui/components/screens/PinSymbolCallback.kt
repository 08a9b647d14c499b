package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

/**
 * Bound call to onEnterPinSymbol on the view model receiver. invoke throws if the receiver is null or not
 * the view model.
 */
internal class PinSymbolCallback(private val receiver: Any?) : (String) -> Unit {
    override fun invoke(symbol: String) {
        (this.receiver as IdentityConfirmationScreenViewModel).onEnterPinSymbol(symbol)
    }
}
