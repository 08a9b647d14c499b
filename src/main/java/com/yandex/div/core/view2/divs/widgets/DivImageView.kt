package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

/** The view that shows an image element of a card. */
open class DivImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** True when either side of the view is sized by its image (wrap_content). */
    fun wrapsContent(): Boolean {
        val params = layoutParams ?: return false
        return params.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
            params.height == ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
