/*
 * Carries the settings for a path-following drawing, including tail shape, looping, ending state
 * and timing. The primary constructor takes all seventeen values with no defaults, and data-class
 * copy can change single fields such as ending or previousFraction. The secondary constructor lets
 * callers give only the common settings.
 */
package com.yandex.alicekit.core.artist.pathdriven

import android.graphics.Path
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.yandex.alicekit.core.artist.FollowingShape

data class PathDrivenArtistConfig(
    val path: Path?,
    val pathInterpolator: Interpolator,
    val scalePath: Path?,
    val pathChunks: Int,
    val fragmentsCount: Int,
    val fragmentsSizeRatio: Float,
    val fragmentShape: FollowingShape,
    val scale: Float,
    val offset: PointF,
    val tailFraction: Float,
    val tailDecay: Float,
    val cyclic: Boolean,
    val ending: Boolean,
    val endingInterpolator: Interpolator,
    val previousFraction: Float,
    val duration: Long,
    val endingVelocity: PointF
) {
    // Convenience constructor; the remaining properties get fixed defaults
    @JvmOverloads constructor(
        path: Path? = null,
        interpolator: Interpolator = LinearInterpolator(),
        scalePath: Path? = null,
        fragmentsCount: Int = 50,
        offset: PointF = PointF(),
        tailFraction: Float = 0.0015f,
        tailDecay: Float = 0.98f,
        cyclic: Boolean = true,
        endingInterpolator: Interpolator = DecelerateInterpolator(),
        duration: Long = 1000L
    ) : this(
        path = path,
        pathChunks = 800,
        scalePath = scalePath,
        pathInterpolator = interpolator,
        fragmentsCount = fragmentsCount,
        fragmentsSizeRatio = 0.20f,
        fragmentShape = FollowingShape.CIRCLE,
        scale = 1.0f,
        offset = offset,
        tailFraction = tailFraction,
        tailDecay = tailDecay,
        cyclic = cyclic,
        ending = false,
        endingInterpolator = endingInterpolator,
        previousFraction = 0f,
        duration = duration,
        endingVelocity = PointF()
    )
}
