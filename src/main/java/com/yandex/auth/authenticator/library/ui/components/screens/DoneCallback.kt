package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to onDone. Arity 0 matches the empty descriptor, and invoke requires the view
 * model receiver.
 */
internal class DoneCallback(receiver: Any?) : FunctionReferenceImpl(
    0, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onDone", "onDone()V"
),
    () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onDone()
    }
}
