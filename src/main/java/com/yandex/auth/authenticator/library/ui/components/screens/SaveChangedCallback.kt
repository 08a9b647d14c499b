package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The save flag goes straight to onSaveChanged. In the descriptor, Z is the JVM code for Boolean.
 */
internal class SaveChangedCallback(receiver: Any?) : FunctionReferenceImpl(
    1, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onSaveChanged", "onSaveChanged(Z)V"
),
    (Boolean) -> Unit {
    override fun invoke(save: Boolean) {
        (this.receiver as IdentityConfirmationScreenViewModel).onSaveChanged(save)
    }
}
