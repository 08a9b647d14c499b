package com.yandex.suggest.richview.view

class SuggestViewContainerConfiguration(
    val corners: Float,
    val fillMinDiff: Int,
    val fillColorMap: Map<*, *>,
    val defaultFillColor: Int
) {

    /**
     * Defaults are square corners and an empty fill color map.
     */
    class Builder {
        var corners: Float = 0f
        var fillMinDiff: Int = -99999
        var fillColorMap: Map<*, *> = emptyMap<Any?, Any?>()
    }
}
