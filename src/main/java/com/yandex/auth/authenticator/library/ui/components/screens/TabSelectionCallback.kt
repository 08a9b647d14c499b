package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the descriptor's nested Tab type, written with $, must match the single Tab
 * parameter of onTabSelectionChange.
 */
internal class TabSelectionCallback(receiver: Any?) : FunctionReferenceImpl(
    1, 0,
    IdentityConfirmationScreenViewModel::class.java, receiver, "onTabSelectionChange",
    "onTabSelectionChange(Lcom/yandex/auth/authenticator/library/ui/viewmodels/screens/IdentityConfirmationScreenViewModel\$Tab;)V"
),
    (IdentityConfirmationScreenViewModel.Tab) -> Unit {
    override fun invoke(tab: IdentityConfirmationScreenViewModel.Tab) {
        (this.receiver as IdentityConfirmationScreenViewModel).onTabSelectionChange(
            tab
        )
    }
}
