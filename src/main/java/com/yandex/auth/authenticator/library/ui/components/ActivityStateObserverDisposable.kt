/*
 * Returned from a Compose DisposableEffect, so that when the effect leaves composition the
 * activity stops sending lifecycle callbacks to the observer.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentActivity

internal class ActivityStateObserverDisposable(
    private val activity: FragmentActivity,
    private val observer: ActivityLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        activity.lifecycle.removeObserver(observer)
    }
}
