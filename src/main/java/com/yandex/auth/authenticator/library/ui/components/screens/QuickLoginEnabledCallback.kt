package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * If onQuickLoginEnabledOnQrTab is renamed or gains parameters, the name string and the descriptor
 * must both change.
 */
internal class QuickLoginEnabledCallback(receiver: Any?) : FunctionReferenceImpl(
    0, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onQuickLoginEnabledOnQrTab",
    "onQuickLoginEnabledOnQrTab()V"
),
    () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onQuickLoginEnabledOnQrTab()
    }
}
