/*
 * Stateless no-op () -> Unit that ComposableSingletonsMigrationScreen2 hands to SuccessScreen.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object ComposableSingletonsMigrationScreen2_1 : () -> Unit {
    override fun invoke() { }
}
