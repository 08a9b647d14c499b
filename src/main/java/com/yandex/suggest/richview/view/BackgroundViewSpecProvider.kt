/*
 * Holds mutable background settings with starting values: an empty fill-color map, -99999 for the
 * default fill color and minimum fill difference, no filling, and a theme background color.
 */
package com.yandex.suggest.richview.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.yandex.yazeka.R

class BackgroundViewSpecProvider constructor(val context: Context) {

    var specFillColorMap: Map<*, *> = DEFAULT_COLOR_MAP
    var specDefaultFillColor: Int = -99999
    var colorFillMinDiff: Int = -99999
    /**
     * Resolved once from the context when the provider is built.
     */
    var backgroundColor: Int = ContextCompat.getColor(context, R.color.suggest_richview_background_default)
    var shouldFill: Boolean = false

    companion object {
        val DEFAULT_COLOR_MAP: Map<*, *> = emptyMap<Any, Any>()
    }

}
