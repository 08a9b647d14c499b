/*
 * Holds the settings of a spirit animation: the path string, fragment size bounds and margins
 * passed in, plus a fixed chunk count, fragment count and duration. Equality and hashing compare
 * values, so two configs built from the same inputs match and can be used as map keys or compared
 * for change.
 */
package com.yandex.alice.ui.cloud2.spirit

import android.graphics.RectF

internal class AliceSpiritConfig(
    val svgPath: String,
    val fragmentsMinSize: Float,
    val fragmentsMaxSize: Float,
    val margins: RectF
) {
    val pathChunks = 1000
    val fragmentsCount = 180
    val duration = 1500L

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AliceSpiritConfig) {
            return false
        }
        return svgPath == other.svgPath &&
            pathChunks == other.pathChunks &&
            fragmentsCount == other.fragmentsCount &&
            fragmentsMinSize.compareTo(other.fragmentsMinSize) == 0 &&
            fragmentsMaxSize.compareTo(other.fragmentsMaxSize) == 0 &&
            duration == other.duration &&
            margins == other.margins
    }

    override fun hashCode(): Int {
        var result = svgPath.hashCode()
        result = result * 31 + pathChunks
        result = result * 31 + fragmentsCount
        result = result * 31 + fragmentsMinSize.hashCode()
        result = result * 31 + fragmentsMaxSize.hashCode()
        // The constant 0 and false.hashCode() add the same amount to every hash, so they never
        // change which configs collide.
        result = result * 31 + duration.hashCode()
        // repeatCount is always 0
        result = result * 31 + 0
        result = result * 31 + margins.hashCode()
        // reverse is always false
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String {
        // repeatCount=0 and reverse=false are fixed text here and do not come from fields.
        return "AliceSpiritConfig(svgPath=$svgPath, pathChunks=$pathChunks, fragmentsCount=$fragmentsCount, fragmentsMinSize=$fragmentsMinSize, fragmentsMaxSize=$fragmentsMaxSize, duration=$duration, repeatCount=0, margins=$margins, reverse=false)"
    }
}
