/*
 * Immutable container settings. The Builder holds mutable starting values for three of the four:
 * zero corners, -99999 fill difference and an empty color map.
 */
package com.yandex.suggest.richview.view

class SuggestViewContainerConfiguration(
    val corners: Float,
    val fillMinDiff: Int,
    val fillColorMap: Map<*, *>,
    val defaultFillColor: Int
) {

    class Builder {
        @JvmField var corners: Float = 0f
        @JvmField var fillMinDiff: Int = -99999
        @JvmField var fillColorMap: Map<*, *> = emptyMap<Any?, Any?>()
    }
}
