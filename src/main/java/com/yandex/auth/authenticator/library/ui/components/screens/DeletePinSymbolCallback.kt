package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Takes no argument. Which symbol gets removed is left to onDeletePinSymbol on the bound view
 * model.
 */
internal class DeletePinSymbolCallback(receiver: Any?) : FunctionReferenceImpl(
    0, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onDeletePinSymbol",
    "onDeletePinSymbol()V"
),
    () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onDeletePinSymbol()
    }
}
