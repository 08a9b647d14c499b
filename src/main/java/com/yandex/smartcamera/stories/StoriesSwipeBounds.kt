package com.yandex.smartcamera.stories

/**
 * The anchors that surround offset: the nearest one at or below it and the nearest one at or above
 * it (within 0.001). One anchor when offset sits on it or lies beyond every anchor; none without
 * anchors.
 */
internal fun findBounds(offset: Float, anchors: Set<Float>): List<Float> {
    val below = anchors.filter { it <= offset + 0.001f }.maxOrNull()
    val above = anchors.filter { it >= offset - 0.001f }.minOrNull()
    return when {
        below == null -> listOfNotNull(above)
        above == null || below == above -> listOf(below)
        else -> listOf(below, above)
    }
}
