/*
 * Builds a speech-bubble outline: a rounded rectangle pushed down by the arrow offset, with a
 * curved pointer rising from the middle of its top edge. Both sizes are resolved to pixels against
 * the shape size, and the rectangle and pointer paths merge into one generic outline.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SummarizeShape(private val cornerRadius: CornerSize, private val arrowOffsetX: CornerSize) :
    Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // CornerSize values may be relative, so they resolve against this shape size.
        val cornerRadius = this.cornerRadius.toPx(size, density = density)
        val arrowOffsetX = this.arrowOffsetX.toPx(size, density = density)
        val mainBubblePath = Path().apply {
            // Example: with width 100 and offset 10, the pointer starts at (40, 10), peaks at (50,
            // 0) and ends at (60, 10), so it spans twice the offset.
            moveTo(
                x = size.width / 2f - arrowOffsetX,
                y = arrowOffsetX
            )
            cubicTo(
                x1 = size.width / 2f - arrowOffsetX / 2f,
                y1 = arrowOffsetX,
                x2 = size.width / 2f,
                y2 = arrowOffsetX - arrowOffsetX / 2f,
                x3 = size.width / 2f,
                y3 = arrowOffsetX - arrowOffsetX
            )
            cubicTo(
                x1 = size.width / 2f,
                y1 = arrowOffsetX - arrowOffsetX / 2f,
                x2 = size.width / 2f + arrowOffsetX / 2f,
                y2 = arrowOffsetX,
                x3 = size.width / 2f + arrowOffsetX,
                y3 = arrowOffsetX
            )
        }
        return Outline.Generic(Path().apply {
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f + arrowOffsetX,
                    right = size.width,
                    bottom = size.height,
                    radiusX = cornerRadius,
                    radiusY = cornerRadius
                )
            )
            addPath(mainBubblePath, Offset.Zero)
            close()
        })
    }
}
