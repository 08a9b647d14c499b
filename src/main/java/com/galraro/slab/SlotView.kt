package com.galraro.slab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The place in a layout that a [SlabSlot] fills with a slab's view. */
class SlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)
