/*
 * A shared no-op callback for a required click handler that should do nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
