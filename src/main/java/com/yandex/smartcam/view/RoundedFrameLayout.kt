/*
 * Clips the frame and its children to a rounded outline built from XML attributes for the radius
 * and the corner set. For TOP or BOTTOM, the rounded rectangle is stretched past one edge by the
 * radius, so only the corners on the other side fall inside the view and show as rounded.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.yandex.smartcam.`R$styleable`

class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : FrameLayout(context, attr) {

    init {
        val attributes = context.obtainStyledAttributes(attr, `R$styleable`.RoundedFrameLayout)
        val radius = attributes.getDimension(0, 0f)
        val cornerTypeValue =
            attributes.getInt(1, 0)
        // A stored value outside 0..2 makes entries[] throw during construction.
        val cornerType = CornersType.entries[cornerTypeValue]
        outlineProvider =
            object : ViewOutlineProvider() {
                override fun getOutline(
                    view: View,
                    outline: Outline,
                ) {
                    val clipRect =
                        when (cornerType) {
                            CornersType.ALL ->
                                Rect(
                                    0,
                                    0,
                                    width,
                                    height
                                )
                            // Example: width 100, height 50, radius 8 gives rect 0,0,100,58, so
                            // the bottom corners lie below the view and stay square.
                            CornersType.TOP ->
                                Rect(
                                    0,
                                    0,
                                    width,
                                    height + radius.toInt()
                                )
                            CornersType.BOTTOM ->
                                Rect(
                                    0,
                                    -radius.toInt(),
                                    width,
                                    height
                                )
                        }
                    outline.setRoundRect(
                        clipRect,
                        radius
                    )
                }
            }
        // Required for the outline to clip drawing at all; without it the outline only affects
        // shadows.
        clipToOutline = true
        attributes.recycle()
    }

    private enum class CornersType {
        ALL, TOP, BOTTOM
    }
}
