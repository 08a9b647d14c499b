/*
 * Holds the immutable settings for a drawing driven by a path: the main path with optional rotate
 * and scale paths, how it is timed and split into chunks, the fragment shape and size, and the
 * gradient paint. Every field has a default, so a config can be built from named arguments and
 * varied with copy().
 */
package com.yandex.alicekit.core.artist.pathdriven

import android.graphics.Path
import android.graphics.PointF
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import com.yandex.alicekit.core.artist.FollowingShape

/**
 * The secondary constructor passes the first four values by position and the rest by name,
 * skipping the four defaulted fields between them.
 */
data class CirclePathDrivenArtistConfig(
    val path: Path = Path(),
    val rotatePath: Path? = null,
    val scalePath: Path? = null,
    val pathInterpolator: Interpolator = LinearInterpolator(),
    val pathChunks: Int = 800,
    val fragmentsSizeRatio: Float = 0.2f,
    val fragmentShape: FollowingShape = FollowingShape.CIRCLE,
    val scale: Float = 1.0f,
    val pathOffset: PointF = PointF(),
    val duration: Long = 1000L,
    val paintConfig: GradientPaintConfig = GradientPaintConfig(),
) {
    // The Java callers' form: the chunk count, fragment ratio, shape and scale keep their defaults.
    constructor(path: Path, rotatePath: Path?, scalePath: Path?, interpolator: Interpolator, offset: PointF,
                time: Long, paint: GradientPaintConfig) :
        this(path, rotatePath, scalePath, interpolator, pathOffset = offset, duration = time, paintConfig = paint)
}
