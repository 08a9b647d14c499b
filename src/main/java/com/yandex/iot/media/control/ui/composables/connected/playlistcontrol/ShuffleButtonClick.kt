/*
 * Holds a shuffle state and a device controller, given at construction, so that a no-argument
 * click callback can pass both on to shuffleButtonOnClick.
 */
package com.yandex.iot.media.control.ui.composables.connected.playlistcontrol

import com.yandex.iot.media.control.core.PendingState
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.`Intrinsics$Kotlin`

// Function reference to ShuffleButton's local onClick(shuffleState, deviceController).
class ShuffleButtonClick(
    private val shuffleState: PendingState,
    private val deviceController: GlagolDeviceController
) : FunctionReferenceImpl(
    0,
    `Intrinsics$Kotlin`::class.java,
    "onClick",
    "ShuffleButton_DzVHIIc\$onClick(Lcom/yandex/iot/media/control/core/PendingState;Lcom/yandex/iot/media/control/core/DeviceController;)V",
    0
), () -> Unit {
    /**
     * Each call takes no arguments and reuses the same two stored objects, so this instance fits
     * anywhere a () -> Unit is expected.
     */
    override fun invoke() {
        shuffleButtonOnClick(shuffleState, deviceController)
    }
}
