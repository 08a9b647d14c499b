/*
 * Collects the gradient colours, stops, radii, tile mode, blend mode and paint flags that a
 * path-driven config carries.
 */
package com.yandex.alicekit.core.artist.pathdriven

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

data class GradientPaintConfig @JvmOverloads constructor(
    val colors: IntArray = IntArray(0),
    val stops: FloatArray = FloatArray(0),
    val radialRadius: Float = 0f,
    val circleRadius: Float = 0f,
    val tileMode: Shader.TileMode = Shader.TileMode.CLAMP,
    val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.ADD),
    val paintFlags: Int = Paint.ANTI_ALIAS_FLAG
)
