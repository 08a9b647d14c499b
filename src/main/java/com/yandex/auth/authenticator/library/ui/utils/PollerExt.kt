/*
 * Ties a poller to a lifecycle from Compose, so polling starts on each lifecycle start and stops
 * on each stop.
 */
package com.yandex.auth.authenticator.library.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

@Composable
internal fun LifecycleAwarePolling(poller: Poller, lifecycle: Lifecycle) {
    // Keyed on both arguments, so changing either disposes the old observer and registers a new
    // one.
    DisposableEffect(poller, lifecycle) {
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                poller.startPolling()
            }

            override fun onStop(owner: LifecycleOwner) {
                poller.stopPolling()
            }
        }

        // Adding an observer to an already started lifecycle delivers onStart at once, so polling
        // begins without waiting for the next start.
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
            // Polling also stops on disposal, even if the lifecycle never reached stop.
            poller.stopPolling()
        }
    }
}
