package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 with descriptor (Z)V. The Boolean is passed unchanged to onComplete on the bound view
 * model.
 */
internal class CompleteCallback(receiver: Any?) : FunctionReferenceImpl(
    1, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onComplete", "onComplete(Z)V"
),
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        (this.receiver as IdentityConfirmationScreenViewModel).onComplete(value)
    }
}
