/*
 * Restart callback that re-invokes Result.Carousel_DzVHIIc with the captured modifier, size,
 * carousel flow and GlagolDeviceController, all passed on unchanged.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.contacts.task.Result
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import kotlinx.coroutines.flow.StateFlow

class CarouselLambda5(
    val modifier: Modifier,
    val size: Float,
    val carousel: StateFlow<*>,
    val musicBarSwitcher: GlagolDeviceController,
    changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The flags passed on come from the constant 1 alone, independent of the constructor's
        // changed argument.
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1)
        Result.Carousel_DzVHIIc(modifier, size, carousel, musicBarSwitcher, composer, updateChangedFlags)
    }
}
