/*
 * Gives a FrameLayout a fixed elevation shadow, tinted with one border colour and cast from an
 * outline that covers the full view bounds.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.yandex.yazeka.R

open class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // Elevation is measured in pixels, so 80 gives a different visible depth on screens of
        // different density.
        elevation = 80.0f
        outlineSpotShadowColor = resources.getColor(R.color.ypay_border_icon, null)
        outlineAmbientShadowColor = resources.getColor(R.color.ypay_border_icon, null)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Recomputed from the current size on each call, so the shadow follows resizes. A
                // plain rectangle gives square corners.
                outline.setRect(0, 0, view.width, view.height)
            }
        }
    }
}
