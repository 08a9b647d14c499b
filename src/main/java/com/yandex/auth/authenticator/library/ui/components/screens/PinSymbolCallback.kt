package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Each entered symbol is forwarded as a String. Arity 1 matches the single parameter in the
 * descriptor.
 */
internal class PinSymbolCallback(receiver: Any?) : FunctionReferenceImpl(
    1, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onEnterPinSymbol",
    "onEnterPinSymbol(Ljava/lang/String;)V"
),
    (String) -> Unit {
    override fun invoke(symbol: String) {
        (this.receiver as IdentityConfirmationScreenViewModel).onEnterPinSymbol(symbol)
    }
}
