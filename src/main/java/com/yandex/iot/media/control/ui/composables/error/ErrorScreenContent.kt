/*
 * Builds the restart callback for an error view. screenId 0 reruns ErrorScreen, and any other id,
 * including negatives, reruns ErrorImageBar, both with the captured modifier and error.
 */
package com.yandex.iot.media.control.ui.composables.error

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.core.view.ViewGroupKtApp
import androidx.tracing.TraceApp
import com.yandex.iot.media.control.core.DeviceError

// Recomposition callback that calls the error screen or the error image bar again.
fun restartErrorScreen(modifier: Modifier, error: DeviceError, screenId: Int): (Composer, Int) -> Unit =
    when (screenId) {
        0 -> {
            { composer, _ ->
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                TraceApp.ErrorScreen(modifier, error, composer, updateChangedFlags)
            }
        }
        else -> {
            { composer, _ ->
                val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
                ViewGroupKtApp.ErrorImageBar(modifier, error, composer, updateChangedFlags)
            }
        }
    }
