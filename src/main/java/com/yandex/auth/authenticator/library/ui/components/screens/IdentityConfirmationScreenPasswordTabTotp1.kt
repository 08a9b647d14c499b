/*
 * A singleton no-argument function whose invocation does nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object IdentityConfirmationScreenPasswordTabTotp1 : () -> Unit {
    override fun invoke() {
    }
}
