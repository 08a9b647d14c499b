/*
 * Frame layout that clips its children to a rounded rectangle whose corners are rounded on either
 * the top or the bottom edge. The nested provider holds the radius, the corner radii and the clip
 * path. setCornerRadius fills the radii and rebuilds the path for the current size, and
 * onSizeChanged rebuilds it for a new size. dispatchDraw clips the children to that path.
 */
package com.yandex.suggest.richview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class FrameLayoutClipPathProvider {
        var currentRadius: Float = 0.toFloat()
        /**
         * Eight values, an x/y pair per corner in the order Path.addRoundRect uses: top-left,
         * top-right, bottom-right, bottom-left. Indices 0–3 are therefore the top corners and 4–7
         * the bottom ones.
         */
        val radii: FloatArray
        val path: Path = Path()

        init {
            radii = FloatArray(8)
        }

        /** Какие углы скругляются: верхние или нижние. */
        enum class Orientation {
            TOP,
            BOTTOM
        }
    }

    val clipPathProvider: FrameLayoutClipPathProvider

    init {
        clipPathProvider = FrameLayoutClipPathProvider()
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Save and restore keep the clip from affecting whatever the canvas draws after the
        // children.
        canvas.save()
        canvas.clipPath(clipPathProvider.path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val path = clipPathProvider.path
        path.rewind()
        // This reuses the radii as last set, so a resize keeps the chosen corners.
        path.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), clipPathProvider.radii, Path.Direction.CW)
        path.close()
    }

    fun setCornerRadius(currentRadius: Float, orientation: FrameLayoutClipPathProvider.Orientation) {
        val previousRadius = clipPathProvider.currentRadius
        val path = clipPathProvider.path
        val radii = clipPathProvider.radii

        // Radii are reset only when the radius differs. A call with the same radius but the other
        // orientation keeps the earlier corners.
        if (currentRadius != previousRadius) {
            clipPathProvider.currentRadius = currentRadius
            //Сброс радиусов и пересчёт пути
            radii.fill(0f)
            when (orientation) {
                // Example: radius 16 with TOP gives [16,16,16,16,0,0,0,0].
                FrameLayoutClipPathProvider.Orientation.TOP -> radii.fill(currentRadius, 0, 4)
                FrameLayoutClipPathProvider.Orientation.BOTTOM -> radii.fill(currentRadius, 4, 8)
            }

            path.rewind()
        }

        // Before the first layout both are 0. onSizeChanged later rebuilds the path at the real
        // size.
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        path.rewind()
        path.addRoundRect(0f, 0f, viewWidth, viewHeight, radii, Path.Direction.CW)
        path.close()
    }
}
