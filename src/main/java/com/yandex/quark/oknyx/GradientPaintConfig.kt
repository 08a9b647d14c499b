/*
 * Bundles the settings for a gradient paint: colors with stop positions, two radii, shader tiling,
 * a blend mode and paint flags.
 */
package com.yandex.quark.oknyx

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

data class GradientPaintConfig @JvmOverloads constructor(
    val colors: IntArray = intArrayOf(),
    val stops: FloatArray = floatArrayOf(),
    val radialRadius: Float = 0.0f,
    val circleRadius: Float = 0.0f,
    val tileMode: Shader.TileMode = Shader.TileMode.CLAMP,
    val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.ADD),
    val paintFlags: Int = Paint.ANTI_ALIAS_FLAG
)
