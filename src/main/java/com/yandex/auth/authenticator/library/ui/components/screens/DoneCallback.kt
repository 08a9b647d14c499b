package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

/**
 * Bound call to onDone on the view model receiver. invoke throws if the receiver is null or not
 * the view model.
 */
internal class DoneCallback(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onDone()
    }
}
