package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

/**
 * Bound call to onTabSelectionChange on the view model receiver. invoke throws if the receiver is null or not
 * the view model.
 */
internal class TabSelectionCallback(private val receiver: Any?) : (IdentityConfirmationScreenViewModel.Tab) -> Unit {
    override fun invoke(tab: IdentityConfirmationScreenViewModel.Tab) {
        (this.receiver as IdentityConfirmationScreenViewModel).onTabSelectionChange(
            tab
        )
    }
}
