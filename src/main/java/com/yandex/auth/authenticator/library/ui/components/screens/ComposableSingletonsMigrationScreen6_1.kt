/*
 * Stateless (String) -> Unit that ignores its argument and does nothing.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

internal object ComposableSingletonsMigrationScreen6_1 : (String) -> Unit {
    override operator fun invoke(it: String) { }
}
