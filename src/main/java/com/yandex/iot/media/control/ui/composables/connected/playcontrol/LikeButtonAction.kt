package com.yandex.iot.media.control.ui.composables.connected.playcontrol

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.yandex.iot.media.control.glagol.`GlagolDeviceController$next$1`
import com.yandex.iot.media.control.glagol.`GlagolDeviceController$setLike$1`
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import kotlinx.coroutines.JobKt

// Each id launches its device command on the controller's coroutine scope.
fun likeAction(deviceController: GlagolDeviceController, buttonId: Int): () -> Unit = when (buttonId) {
    // The lambda only captures its arguments; the scope lookup and cast run on each click, not
    // when the action is built.
    0 -> {
        {
            // Throws ClassCastException if supportedControllers is not a CloseableCoroutineScope;
            // closing that scope cancels commands still running.
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            JobKt.`launch$default`(
                3, null, `GlagolDeviceController$setLike$1`(true, deviceController, null, 0), supportedControllers
            )
        }
    }
    1 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            JobKt.`launch$default`(
                3, null, `GlagolDeviceController$setLike$1`(true, deviceController, null, 1), supportedControllers
            )
        }
    }
    // Ids 2 and 3 pass false where 0 and 1 pass true; each pair differs only in the last argument.
    2 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            JobKt.`launch$default`(
                3, null, `GlagolDeviceController$setLike$1`(false, deviceController, null, 1), supportedControllers
            )
        }
    }
    3 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            JobKt.`launch$default`(
                3, null, `GlagolDeviceController$setLike$1`(false, deviceController, null, 0), supportedControllers
            )
        }
    }
    // Ids above 4 and negative ids also launch the next command, but only id 4 passes 0 as the
    // last argument.
    4 -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            JobKt.`launch$default`(
                3, null, `GlagolDeviceController$next$1`(deviceController, null, 0), supportedControllers
            )
        }
    }
    else -> {
        {
            val supportedControllers = deviceController.supportedControllers as CloseableCoroutineScope
            JobKt.`launch$default`(
                3, null, `GlagolDeviceController$next$1`(deviceController, null, 4), supportedControllers
            )
        }
    }
}
