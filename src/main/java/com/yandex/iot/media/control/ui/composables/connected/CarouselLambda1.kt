/*
 * Restart callback that re-calls Result.CarouselStubElement_uFdPcIQ with the captured size and
 * flag, setting bit 1 on the stored changed mask before it goes through updateChangedFlags.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import com.yandex.contacts.task.Result

class CarouselLambda1(
    val size: Float,
    val changed: Int,
    val flag: Boolean,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
        Result.CarouselStubElement_uFdPcIQ(size, flag, composer, updateChangedFlags)
    }
}
