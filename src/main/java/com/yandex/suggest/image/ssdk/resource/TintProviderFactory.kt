/*
 * Resolves the three traffic-light color names to colors from the context's resources once, at
 * construction, and builds one static tint provider from the same context and svg factory.
 */
package com.yandex.suggest.image.ssdk.resource

import android.content.Context
import com.yandex.suggest.helpers.Provider
import com.yandex.yazeka.R

internal class TintProviderFactory(context: Context, svgFactory: Provider<Int>) {

    /**
     * The keys are the exact lowercase literals shown, so any other spelling finds no color.
     */
    val colorMap: Map<String, Int> = mapOf(
        "red" to context.resources.getColor(R.color.suggest_richview_traffic_red),
        "yellow" to context.resources.getColor(R.color.suggest_richview_traffic_yellow),
        "green" to context.resources.getColor(R.color.suggest_richview_traffic_green)
    )

    val defaultTintProvider: SuggestImageLoaderStaticTintProvider =
        SuggestImageLoaderStaticTintProvider(context, svgFactory)
}
