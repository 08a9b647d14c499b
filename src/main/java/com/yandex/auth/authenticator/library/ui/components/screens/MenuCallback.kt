/*
 * Adapts a stored receiver into a no-argument callback that calls onMenu; the cast throws unless
 * it is the view model.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

internal class MenuCallback(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onMenu()
    }
}
