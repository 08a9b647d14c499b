package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

/**
 * Bound call to onSaveChanged on the view model receiver. invoke throws if the receiver is null or not
 * the view model.
 */
internal class SaveChangedCallback(private val receiver: Any?) : (Boolean) -> Unit {
    override fun invoke(save: Boolean) {
        (this.receiver as IdentityConfirmationScreenViewModel).onSaveChanged(save)
    }
}
