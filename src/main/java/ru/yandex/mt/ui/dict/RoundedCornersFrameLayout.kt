/*
 * A FrameLayout that clips itself and its children to a rounded rectangle, whose radius comes from
 * the first styleable attribute or from the cornerRadius property.
 */
package ru.yandex.mt.ui.dict

import com.yandex.yazeka.R as YazekaR
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import ru.yandex.mt.ui.R

open class RoundedCornersFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attrs, defAttrStyle) {

    /**
     * Each assignment installs a new outline provider that covers the whole view with the current
     * radius and turns clipping on; even 0 clips, to a plain rectangle.
     */
    var cornerRadius: Int = 0
        set(value) {
            field = value
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                }
            }
            clipToOutline = true
        }

    init {
        // The radius is read from index 0 of the styleable with 0 as the default, and the
        // TypedArray is recycled even if the read throws.
        context.obtainStyledAttributes(
            attrs, YazekaR.styleable.RoundedCornersFrameLayout
        ) .run {
            try {
                cornerRadius = getDimensionPixelSize(
                    0,
                    0
                )
            } finally {
                recycle()
            }
        }
    }

}
