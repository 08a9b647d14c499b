package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Another bound onBack reference. The receiver is cast on every invoke, not once at construction.
 */
internal class BackCallback5(receiver: Any?) : FunctionReferenceImpl(
    0, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onBack", "onBack()V"
),
    () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onBack()
    }
}
