/*
 * Painter that fills its whole draw area with one color and reports no intrinsic size, leaving its
 * bounds to layout.
 */
package com.yandex.smartcamera.compose.imagemanager

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class PreviewPainter(val color: Color) : Painter() {

    override fun DrawScope.onDraw() {
        drawRect(color)
    }

    override val intrinsicSize: Size
        get() = Size.Unspecified
}
