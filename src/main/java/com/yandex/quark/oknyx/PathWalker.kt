/*
 * Samples a Path into a list of points and answers two kinds of query on it. getPosition treats
 * the list as positions along the path and picks the nearest sample for a fraction, using the
 * transformed copy once transform has run. getScale treats each point as an (x, y) curve point and
 * linearly interpolates y at the given x. fillPathList must run first, because both queries index
 * into the list.
 */
package com.yandex.quark.oknyx

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import kotlin.math.roundToInt

class PathWalker
/**
 * transformed stays null until transform runs, and fillPathList never touches it.
 */
private constructor(internal val _pathPositions: ArrayList<PointF>, private var transformed: ArrayList<PointF>?)
{
    constructor() : this(ArrayList<PointF>(), null)

    fun fillPathList(path: Path?, count: Int, offset: PointF = PointF(), fallback: PointF = PointF()) {
        val list = _pathPositions
        if (path == null) {
            list.clear()
            return
        }
        val pm = PathMeasure(path, false)
        val pathLength = pm.length
        // Example: length 500 and count 100 give step 5, sampling distances 0, 5, ..., 495; the
        // strict < keeps the end point at 500 out.
        val step = pathLength / count
        var distance = 0f
        val position = floatArrayOf(0f, 0f)
        list.clear()

        var i = 0
        while (distance < pathLength && i < count) {
            pm.getPosTan(distance, position, null)
            list.add(PointF(position[0] + offset.x, position[1] + offset.y))
            i++
            distance += step
        }

        // A zero-length path skips the loop because 0 < 0 fails, so fallback keeps the list
        // non-empty; the null case above returns before this and leaves it empty.
        if (list.isEmpty()) {
            list.add(fallback)
        }
    }

    fun getPosition(fraction: Float): PointF {
        val n = _pathPositions.size
        // Example: 100 samples and fraction 0.5 give round(49.5) = 50, and fraction 1 gives 99.
        // Adding n before the modulo wraps small negatives, so -1 becomes the last sample.
        val approximatedIndex = (fraction * (n - 1)).roundToInt()
        val listToTake: ArrayList<PointF> = transformed ?: _pathPositions
        return listToTake[(approximatedIndex + n) % n]
    }

    fun getScale(fraction: Float): Float {
        val pathPositions = _pathPositions
        if (fraction <= 0f) {
            return pathPositions.first().y
        } else if (fraction >= 1f) {
            return pathPositions.last().y
        }
        var lastIndex = pathPositions.size - 1
        var firstIndex = 0

        // When x values ascend, the binary search keeps x[firstIndex] <= fraction < x[lastIndex].
        // For xs 0, 0.5, 1 and fraction 0.25 it ends at indices 0 and 1.
        while (lastIndex - firstIndex > 1) {
            val middle = (firstIndex + lastIndex) / 2

            if (fraction < pathPositions[middle].x) {
                lastIndex = middle
            } else {
                firstIndex = middle
            }
        }

        val denominator = pathPositions[lastIndex].x - pathPositions[firstIndex].x
        // Two samples with equal x would divide by zero, so the left sample's y is returned.
        if (denominator == 0f) {
            return pathPositions[firstIndex].y
        }

        // Continuing the example, ys 1 and 2 give posFraction = 0.25 / 0.5 = 0.5 and a result of
        // 1.5.
        val posFraction = (fraction - pathPositions[firstIndex].x) / denominator
        return pathPositions[firstIndex].y + (pathPositions[lastIndex].y - pathPositions[firstIndex].y) * posFraction
    }

    fun transform(scaleX: Float, scaleY: Float, translateX: Float, translateY: Float) {
        val transformed = this.transformed
        // A new list is always built, so a list handed out earlier is never changed in place.
        val list = if (transformed != null) ArrayList(transformed) else ArrayList<PointF>()
        list.clear()

        _pathPositions.forEach { point ->
            val newPoint = PointF(point.x, point.y)
            // Example: (10, 20) with scale 2 and translate (1, 1) becomes (21, 41).
            newPoint.x = newPoint.x * scaleX + translateX
            newPoint.y = newPoint.y * scaleY + translateY
            list.add(newPoint)
        }
        this.transformed = list
    }

}
