package com.yandex.iot.media.control.ui.composables

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.room.RoomApp

// Re-runs the drag handle when its scope recomposes
class MediaControlBottomSheetDragHandleRestart(
    private val width: Float,
    private val height: Float,
    changed: Int,
    private val color: Long,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the stored width, height, color and modifier, so each restart draws the handle
        // with the same values.
        RoomApp.DragHandle_Zi_j2fk(
            this.width,
            this.height,
            AnchoredGroupPathApp.updateChangedFlags(3505),
            this.color,
            composer,
            this.modifier,
        )
    }
}
