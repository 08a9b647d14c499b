/*
 * Acts as a Compose DisposableEffect result that removes the given observer from the lifecycle
 * once the effect is disposed.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class AccountsObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: AccountsUpdaterObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
