/*
 * Routes one callback value into work launched in the controller's supportedControllers scope:
 * classId 0 treats the value as a Float number of seconds, and any other id treats it as a
 * VolumeState whose volume is passed on.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.material.`SwipeableKt$swipeable$3$4$1$1`
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import com.galraro.time.time
import com.yandex.iot.media.control.core.VolumeState
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import kotlinx.coroutines.launch
import yads.FeedbackPromoLaunchBlock

class SeekerLambda1(
    val mbs: GlagolDeviceController,
    val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // The Float is truncated toward zero, so 12.9f becomes 12 seconds; a value of
                // another type, or a scope that is not a CloseableCoroutineScope, fails its cast
                // with ClassCastException.
                val time = time(seconds = (value as Float).toInt())
                val supportedControllers = mbs.supportedControllers as CloseableCoroutineScope
                supportedControllers.launch(block = FeedbackPromoLaunchBlock(mbs, time, null, 10))
            }
            else -> {
                val volume = (value as VolumeState).volume
                val supportedControllers = mbs.supportedControllers as CloseableCoroutineScope
                supportedControllers.launch(block = `SwipeableKt$swipeable$3$4$1$1`(mbs, volume, null, 3))
            }
        }
    }
}
