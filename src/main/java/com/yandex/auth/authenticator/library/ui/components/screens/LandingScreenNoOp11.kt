/*
 * A zero-argument callback that does nothing when it is invoked.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object LandingScreenNoOp11 : () -> Unit {
    override fun invoke() {}
}
