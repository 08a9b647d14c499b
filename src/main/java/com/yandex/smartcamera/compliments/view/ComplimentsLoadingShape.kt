package com.yandex.smartcamera.compliments.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Loading placeholder shape
 */
class ComplimentsLoadingShape : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The 8 dp corner radius in pixels. Every bend below is a quadratic curve starting and
        // ending r away from its corner point.
        val r = with(density) { 8.dp.toPx() }

        // Step x positions are fractions of the width, and step y positions are fixed dp values.
        // For a width of 300 px: c1x 225, c3x 234, c4x 264. The steps assume a height above 81 dp
        // plus r.
        val c1x = size.width * 0.75f
        val c1y = with(density) { 31.dp.toPx() }
        val c2x = size.width
        val c2y = with(density) { 61.dp.toPx() }
        val c3x = size.width * 0.78f
        val c3y = with(density) { 81.dp.toPx() }
        val c4x = size.width * 0.88f
        val c4y = size.height

        val c5x = 0f
        val c5y = size.height
        val c6x = 0f
        val c6y = 0f

        // The path starts at the origin and runs clockwise along the top edge first.
        val path = Path()
        path.lineTo(c1x - r, 0f)
        path.quadraticTo(c1x, 0f, c1x, r)
        path.lineTo(c1x, c1y - r)
        path.quadraticTo(c1x, c1y, c1x + r, c1y)

        path.lineTo(c2x - r, c1y)
        path.quadraticTo(c2x, c1y, c2x, c1y + r)
        path.lineTo(c2x, c2y - r)
        path.quadraticTo(c2x, c2y, c2x - r, c2y)

        path.lineTo(c3x + r, c2y)
        path.quadraticTo(c3x, c2y, c3x, c2y + r)
        path.lineTo(c3x, c3y - r)
        path.quadraticTo(c3x, c3y, c3x + r, c3y)

        path.lineTo(c4x - r, c3y)
        path.quadraticTo(c4x, c3y, c4x, c3y + r)
        path.lineTo(c4x, c4y - r)
        path.quadraticTo(c4x, c4y, c4x - r, c4y)

        path.lineTo(c5x + r, c5y)
        path.quadraticTo(c5x, c5y, c5x, c5y - r)

        path.lineTo(c6x, c6y + r)
        path.quadraticTo(c6x, c6y, c6x + r, c6y)

        // This returns from (r, 0) to the origin along the top edge, so the top-left corner stays
        // rounded.
        path.close()

        return Outline.Generic(path)
    }

    companion object {
        @JvmField
        val INSTANCE = ComplimentsLoadingShape()
    }
}
