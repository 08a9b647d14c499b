package com.yandex.pay.feature.splitview.model

/**
 * Maps each SplitStatus to a color Int; a status missing from the map has no color.
 */
public data class PlanColorsPalette(
    public val colorMap: Map<SplitStatus, Int>
)
