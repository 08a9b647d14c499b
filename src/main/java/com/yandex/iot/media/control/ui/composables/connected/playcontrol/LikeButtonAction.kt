/*
 * Turns a numeric button id into a click callback that sends one command to a device without
 * blocking the caller. The id is matched once, when the callback is built. Each later call casts
 * the controller's supportedControllers to a coroutine scope and starts a new coroutine there, so
 * repeated clicks run as separate coroutines.
 */
package com.yandex.iot.media.control.ui.composables.connected.playcontrol

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import com.yandex.iot.media.control.glagol.disLike
import com.yandex.iot.media.control.glagol.next
import com.yandex.iot.media.control.glagol.sendPrev
import com.yandex.iot.media.control.glagol.setLike
import kotlinx.coroutines.launch

// Each id launches its device command on the controller's coroutine scope.
fun likeAction(deviceController: GlagolDeviceController, buttonId: Int): () -> Unit = when (buttonId) {
    // Ids 0 and 3 both call setLike, with true and false; ids 1 and 2 both call disLike, with true
    // and false.
    0 -> {
        {
            // supportedControllers must be a CloseableCoroutineScope whenever the callback runs,
            // or this cast throws.
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            // launch returns at once and its Job is dropped, so the click never waits for the
            // command to finish.
            supportedControllers.launch { deviceController.setLike(true) }
        }
    }
    1 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            supportedControllers.launch { deviceController.disLike(true) }
        }
    }
    2 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            supportedControllers.launch { deviceController.disLike(false) }
        }
    }
    3 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            supportedControllers.launch { deviceController.setLike(false) }
        }
    }
    // Id 4 steps to the next track; any other id (above 4 or negative) to the previous one.
    4 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            supportedControllers.launch { deviceController.next() }
        }
    }
    else -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            supportedControllers.launch { deviceController.sendPrev() }
        }
    }
}
