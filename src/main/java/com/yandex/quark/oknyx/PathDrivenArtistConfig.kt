/*
 * Holds, with a default for every value, the settings for drawing fragments along an optional
 * path: chunk and fragment counts, fragment shape and size, scale and offset, tail, and cycling
 * and ending behaviour.
 */
package com.yandex.quark.oknyx

import com.yandex.alicekit.core.artist.FollowingShape
import android.graphics.Path
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

data class PathDrivenArtistConfig(
    val path: Path? = null,
    val pathInterpolator: Interpolator = LinearInterpolator(),
    val scalePath: Path? = null,
    val pathChunks: Int = 800,
    val fragmentsCount: Int = 50,
    val fragmentsSizeRatio: Float = 0.2f,
    val fragmentShape: FollowingShape = FollowingShape.CIRCLE,
    val scale: Float = 1f,
    val offset: PointF = PointF(0f, 0f),
    val tailFraction: Float = 0.0015f,
    val tailDecay: Float = 0.98f,
    val cyclic: Boolean = true,
    val ending: Boolean = false,
    val endingInterpolator: Interpolator = DecelerateInterpolator(),
    val previousFraction: Float = 0f,
    @JvmField val duration: Long = 1000L,
    val endingVelocity: PointF = PointF()
)
