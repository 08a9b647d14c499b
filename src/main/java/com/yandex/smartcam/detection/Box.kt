/*
 * Represents a quadrilateral as four corner points, each a float array read as x then y. scale and
 * normalize multiply or divide every x by width and every y by height, and return new boxes.
 * transform instead rewrites this box's own arrays, so call copy first when the original must
 * survive. toRectF reduces any shape, rotated ones included, to its axis-aligned bounds, and
 * equals and hashCode compare the corners' contents.
 */
package com.yandex.smartcam.detection

import android.graphics.Matrix
import android.graphics.RectF

/**
 * The arrays are kept as passed, not copied, so a caller still holding them shares state with this
 * box.
 */
class Box(
    @JvmField val leftTop: FloatArray,
    @JvmField val rightTop: FloatArray,
    @JvmField val leftBottom: FloatArray,
    @JvmField val rightBottom: FloatArray
) {

    /**
     * Example: leftTop (0.25, 0.5) with width 400 and height 200 becomes (100, 100); normalize
     * with the same size turns it back.
     */
    fun scale(width: Int, height: Int): Box {
        return Box(
            floatArrayOf(
                leftTop[0] * width, leftTop[1] * height
            ),
            floatArrayOf(
                rightTop[0] * width, rightTop[1] * height
            ),
            floatArrayOf(
                leftBottom[0] * width, leftBottom[1] * height
            ),
            floatArrayOf(
                rightBottom[0] * width, rightBottom[1] * height
            )
        )
    }

    /**
     * A zero width or height gives Infinity or NaN coordinates rather than an exception, since the
     * division is in floats.
     */
    fun normalize(width: Int, height: Int): Box {
        return Box(
            floatArrayOf(
                leftTop[0] / width, leftTop[1] / height
            ),
            floatArrayOf(
                rightTop[0] / width, rightTop[1] / height
            ),
            floatArrayOf(
                leftBottom[0] / width, leftBottom[1] / height
            ),
            floatArrayOf(
                rightBottom[0] / width, rightBottom[1] / height
            )
        )
    }

    /**
     * mapPoints treats each array as one x, y pair and overwrites it, so this box changes and
     * nothing is returned.
     */
    fun transform(matrix: Matrix) {
        matrix.mapPoints(leftTop)
        matrix.mapPoints(rightTop)
        matrix.mapPoints(leftBottom)
        matrix.mapPoints(rightBottom)
    }

    /**
     * Each array is copied, so a later transform on either box leaves the other unchanged.
     */
    fun copy(): Box {
        return Box(
            leftTop.copyOf(),
            rightTop.copyOf(),
            leftBottom.copyOf(),
            rightBottom.copyOf()
        )
    }

    fun toRectF(): RectF {
        val rect = RectF()
        toRectF(rect)
        return rect
    }

    /**
     * Takes min and max over all four corners rather than trusting the corner names; lt (2,5), rt
     * (8,1), lb (0,7), rb (6,9) give left 0, top 1, right 8, bottom 9.
     */
    fun toRectF(rect: RectF) {
        val left = minOf(
            leftTop[0],
            leftBottom[0],
            rightTop[0],
            rightBottom[0]
        )
        val top = minOf(
            leftTop[1],
            rightTop[1],
            leftBottom[1],
            rightBottom[1]
        )
        val right = maxOf(
            leftTop[0],
            leftBottom[0],
            rightTop[0],
            rightBottom[0]
        )
        val bottom = maxOf(
            leftTop[1],
            rightTop[1],
            leftBottom[1],
            rightBottom[1]
        )
        rect.set(left, top, right, bottom)
    }

    /**
     * Corners print clockwise (lt, rt, rb, lb), which differs from constructor order.
     */
    override fun toString(): String = "{lt=[${leftTop.joinToString()}], " +
        "rt=[${rightTop.joinToString()}], " +
        "rb=[${rightBottom.joinToString()}], " +
        "lb=[${leftBottom.joinToString()}]}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Box) return false

        return leftTop.contentEquals(other.leftTop) && rightTop.contentEquals(other.rightTop) &&
            leftBottom.contentEquals(other.leftBottom) &&
            rightBottom.contentEquals(other.rightBottom)
    }

    /**
     * Combines in the same corner order that equals compares, so equal boxes hash alike.
     */
    override fun hashCode(): Int {
        var result = leftTop.contentHashCode()
        result = 31 * result + rightTop.contentHashCode()
        result = 31 * result + leftBottom.contentHashCode()
        result = 31 * result + rightBottom.contentHashCode()
        return result
    }
}
