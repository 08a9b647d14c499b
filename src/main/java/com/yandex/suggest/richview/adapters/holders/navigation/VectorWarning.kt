/*
 * Groups a resource id, a required percent and a minimum height in pixels.
 */
package com.yandex.suggest.richview.adapters.holders.navigation

data class VectorWarning(
        val resId: Int,
        val requiredPercent: Int,
        val minHeightPx: Int
)
