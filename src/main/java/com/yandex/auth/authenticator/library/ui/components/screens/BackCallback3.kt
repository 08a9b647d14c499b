/*
 * Adapts a stored receiver into a no-argument callback for onBack; a null or foreign receiver
 * makes the cast throw.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel

internal class BackCallback3(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        (this.receiver as IdentityConfirmationScreenViewModel).onBack()
    }
}
