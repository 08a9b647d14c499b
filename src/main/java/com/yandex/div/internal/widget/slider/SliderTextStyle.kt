package com.yandex.div.internal.widget.slider

import android.graphics.Typeface

/** How a slider draws the text of a thumb's value: size and spacing in pixels, typeface, offset and colour. */
data class SliderTextStyle(
    val fontSize: Float,
    val letterSpacing: Float,
    val fontWeight: Typeface,
    val offsetX: Float,
    val offsetY: Float,
    val textColor: Int,
)
