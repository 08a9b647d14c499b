package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards to onBack on the bound receiver, which must be an IdentityConfirmationScreenViewModel
 * when invoke runs.
 */
internal class BackCallback3(receiver: Any?) : FunctionReferenceImpl(
    0, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onBack", "onBack()V"
),
    () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onBack()
    }
}
