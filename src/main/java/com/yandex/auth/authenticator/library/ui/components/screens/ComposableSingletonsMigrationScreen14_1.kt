/*
 * Stateless no-op () -> Unit that ComposableSingletonsMigrationScreen14 hands to SuccessScreen.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object ComposableSingletonsMigrationScreen14_1 : () -> Unit {
    override fun invoke() { }
}
