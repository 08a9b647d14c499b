/*
 * A separate no-op callback object whose invoke does nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object QrEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
