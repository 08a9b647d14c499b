/*
 * Draws a bottom sheet drag handle as a fully rounded pill, and supplies a restart callback that
 * draws it again from stored raw values. The callback keeps the width and height as plain floats
 * and the color as a packed long, and rebuilds the Dp and Color values on each call.
 */
package com.yandex.iot.media.control.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The bottom sheet's drag handle: a pill of [width] by [height] filled with [color]. */
@Composable
fun DragHandle(width: Dp, height: Dp, color: Color, modifier: Modifier) {
    // A corner radius of 50 percent is half the shorter side, so both ends are semicircles
    // whatever the width.
    Box(modifier.size(width, height).background(color, RoundedCornerShape(percent = 50)))
}

// Re-runs the drag handle when its scope recomposes
class MediaControlBottomSheetDragHandleRestart(
    private val width: Float,
    private val height: Float,
    changed: Int,
    private val color: Long,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Dp and Color wrap a float and a packed value, so rebuilding them from the stored
        // primitives gives the same handle on every run.
        val body: @Composable () -> Unit = { DragHandle(Dp(this.width), Dp(this.height), Color(this.color.toULong()), this.modifier) }
        // The lambda is called as a plain function of the composer and a flags integer. The flags
        // are derived from a fixed constant through updateChangedFlags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, AnchoredGroupPathApp.updateChangedFlags(3505))
    }
}
