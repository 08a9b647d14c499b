/*
 * Bundles the settings for drawing a gradient-painted shape that follows a path over a duration,
 * with optional rotation and scale paths. It only holds values; the secondary constructor maps a
 * positional Java-style argument list onto the named fields.
 */
package com.yandex.quark.oknyx

import com.yandex.alicekit.core.artist.FollowingShape
import android.graphics.Path
import android.graphics.PointF
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * Every field has a default, so callers set only what differs. As a data class, copy() is shallow:
 * the Path, PointF and interpolator objects are shared between copies.
 */
data class CirclePathDrivenArtistConfig(
    val path: Path = Path(),
    val rotatePath: Path? = null,
    val scalePath: Path? = null,
    val pathInterpolator: Interpolator = LinearInterpolator(),
    val pathChunks: Int = 800,
    val fragmentsSizeRatio: Float = 0.2f,
    val fragmentShape: FollowingShape = FollowingShape.CIRCLE,
    val scale: Float = 1f,
    val pathOffset: PointF = PointF(),
    val duration: Long = 1000L,
    val paintConfig: GradientPaintConfig = GradientPaintConfig()
) {
    // The Java callers' form: the chunk count is the only Int; ratio, shape and scale keep their defaults.
    constructor(path: Path, rotatePath: Path?, scalePath: Path?, interpolator: Interpolator, offset: PointF,
                time: Long, paint: GradientPaintConfig, chunks: Int) :
        this(path, rotatePath, scalePath, interpolator, pathChunks = chunks, pathOffset = offset, duration = time,
            paintConfig = paint)
}
