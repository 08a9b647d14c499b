/*
 * Completion callback that passes its boolean success flag unchanged to the captured identity
 * confirmation view model's onComplete.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel

internal class OnComplete(private val viewModel: PassportIdentityConfirmationScreenViewModel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        viewModel.onComplete(success)
    }
}
