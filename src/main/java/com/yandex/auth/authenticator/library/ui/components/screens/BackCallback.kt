package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onBack. A null receiver, or one that is not the view model, makes invoke
 * throw.
 */
internal class BackCallback(receiver: Any?) : FunctionReferenceImpl(
    0, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onBack", "onBack()V"
),
    () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onBack()
    }
}
