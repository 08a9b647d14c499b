/*
 * Restart callback for two composables that share the same captured modifier,
 * GlagolDeviceController and StateFlow. classId 0 restarts ShowSource.Seeker, and classId 1
 * restarts DBUtilApp.VolumeDisplay. The two public overloads differ only in whether the flow or
 * the controller comes second, and that order alone decides the classId.
 */
package com.yandex.iot.media.control.ui.composables.connected

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.room.util.DBUtilApp
import com.yandex.divpro.ShowSource
import com.yandex.iot.media.control.glagol.GlagolDeviceController
import kotlinx.coroutines.flow.StateFlow

class SeekerLambda0 private constructor(
    val classId: Int,
    val modifier: Modifier,
    val mbs: GlagolDeviceController,
    val flow: StateFlow<*>,
) : Function2<Composer?, Int, Unit> {
    constructor(modifier: Modifier, mbs: GlagolDeviceController, flow: StateFlow<*>, changed: Int) : this(classId = 0, modifier = modifier, mbs = mbs, flow = flow)
    /**
     * The flow and mbs are swapped relative to the overload above, which selects classId 1.
     * Neither overload stores its changed argument.
     */
    constructor(modifier: Modifier, flow: StateFlow<*>, mbs: GlagolDeviceController, changed: Int) : this(classId = 1, modifier = modifier, mbs = mbs, flow = flow)

    override fun invoke(composer: Composer?, flags: Int) {
        when (classId) {
            // In the callee the updated flags and the composer come first, ahead of the captured
            // values.
            0 -> ShowSource.Seeker(AnchoredGroupPathApp.updateChangedFlags(1), composer, modifier, mbs, flow)
            else -> DBUtilApp.VolumeDisplay(AnchoredGroupPathApp.updateChangedFlags(7), composer, modifier, mbs, flow)
        }
    }
}
