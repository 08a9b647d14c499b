/*
 * Stateless no-op () -> Unit that ComposableSingletonsMigrationScreen4 hands to FailedScreen.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object ComposableSingletonsMigrationScreen4_1 : () -> Unit {
    override fun invoke() { }
}
