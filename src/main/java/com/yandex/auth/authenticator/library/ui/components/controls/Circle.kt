/*
 * Holds a circle's scale ratio, rotation direction and a list of float pairs, and computes its
 * drawing rectangle within a given size. Call adjustBounds before getOffset or getSize, otherwise
 * they read Rect.Zero.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

internal class Circle(
    val ratio: Float,
    val rotationDirection: Rotation = Rotation.CounterClockwise,
    var bounds: Rect = Rect.Zero,
    val spec: List<Pair<Float, Float>>
) {

    fun adjustBounds(size: Size, lineWidth: Float) {

        val width = size.width
        val height = size.height
        val radius = 0.5f

        // With width 200, ratio 0.5 and lineWidth 4, left is 54 and right is 146, giving a centred
        // rectangle inset by the line width.
        val left = width * (radius * (1f - ratio)) + lineWidth
        val top = height * (radius * (1f - ratio)) + lineWidth
        val right = width * (radius * (1f + ratio)) - lineWidth
        val bottom = height * (radius * (1f + ratio)) - lineWidth

        bounds = Rect(left, top, right, bottom)
    }

    fun getOffset() = Offset(bounds.left, bounds.top)

    fun getSize() = Size(bounds.width, bounds.height)
}
