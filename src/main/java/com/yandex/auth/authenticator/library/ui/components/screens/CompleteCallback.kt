package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

/**
 * Bound call to onComplete on the view model receiver. invoke throws if the receiver is null or not
 * the view model.
 */
internal class CompleteCallback(private val receiver: Any?) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        (this.receiver as IdentityConfirmationScreenViewModel).onComplete(value)
    }
}
