/*
 * A FrameLayout that clips its own drawing and its children's drawing to a rounded rectangle, with
 * rounding on the top pair of corners, the bottom pair or all four, and that can cap its measured
 * width. The corner radii sit in one eight-value array inside a private path holder.
 * setCornerRadius fills that array, and the clip path is rebuilt from it on each size change and
 * on each setCornerRadius call. Both draw and dispatchDraw clip the canvas to that path, and the
 * outline provider is swapped so the view's outline matches the same shape. Styled attributes read
 * at construction can set both the width cap and the rounding.
 */
package com.yandex.browser.lib.slidepanel.details.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.yandex.browser.lib.slidepanel.R
import com.yandex.browser.lib.slidepanel.`R$styleable`

/**
 * Фрейм, который можно округлить. maxWidth - максимальная видимая ширина.
 */
open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the corner radii, the clip path built from them and the last radius set. It is shared
     * by drawing, sizing and setCornerRadius.
     */
    private val clipPathProvider = ClipPathProvider()

    /**
     * Width cap in pixels. onMeasure applies it only when it is positive and smaller than the
     * offered width, so the default Int.MAX_VALUE never limits anything.
     */
    var maxWidth = Int.MAX_VALUE

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            `R$styleable`.RoundFrameLayout,
            0,
            0,
        )

        try {
            // Attribute index 2 gives the width cap. When it is absent, the current default is
            // kept.
            maxWidth = typedArray.getDimensionPixelSize(2, maxWidth)
            // NaN marks a missing radius attribute, so setCornerRadius runs only when the layout
            // declared one. An explicit 0 still passes through.
            val cornerRadius = typedArray.getDimension(1, Float.NaN)
            if (!cornerRadius.isNaN()) {
                // Orientation codes 0, 1 and 2 map to top, bottom and all. Any other value falls
                // back to top.
                setCornerRadius(
                    orientation = when (typedArray.getInt(0, 0)) {
                        0 -> CornersOrientation.TOP
                        1 -> CornersOrientation.BOTTOM
                        2 -> CornersOrientation.ALL
                        else -> CornersOrientation.TOP
                    },
                    radius = cornerRadius,
                )
            }
        } finally {
            // Recycled in finally so the styled array is released even if a read throws.
            typedArray.recycle()
        }
    }

    @CallSuper
    final override fun dispatchDraw(canvas: Canvas) {
        val path = clipPathProvider.path
        // save returns the stack depth before clipping. Restoring to that depth undoes the clip
        // even when drawing the children throws.
        val save = canvas.save()
        canvas.clipPath(path)

        try {
            super.dispatchDraw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Clips the whole draw pass, background and foreground included, to the same path that
     * dispatchDraw uses.
     */
    final override fun draw(canvas: Canvas) {
        val path = clipPathProvider.path
        val save = canvas.save()
        canvas.clipPath(path)

        try {
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    @CallSuper
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: with maxWidth 600 and an offered width of 1080, children are measured with
        // exactly 600. With an offered width of 500, or with maxWidth 0, the parent's spec passes
        // through unchanged.
        val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        super.onMeasure(
            if (maxWidth in 1 until availableWidth) {
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
            } else {
                widthMeasureSpec
            },
            heightMeasureSpec,
        )
    }

    @CallSuper
    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Rebuilds the clip path for the new size. invalidateOutline then makes the platform ask
        // the outline provider again for the new bounds.
        clipPathProvider.updatePath(width, height)
        invalidateOutline()
    }

    /**
     * Stores the radius and refills the corner array only when the radius differs from the last
     * one. The path is rebuilt either way from the current width and height, which are 0 before
     * the first layout.
     */
    internal fun setCornerRadius(orientation: CornersOrientation, radius: Float) {
        val cornerRadius = clipPathProvider.radius
        val path = clipPathProvider.path
        // The array holds x and y radii for top-left, top-right, bottom-right and bottom-left, in
        // that order, so indices 0 to 3 are the top corners and 4 to 7 the bottom ones.
        val radiuses = clipPathProvider.corners
        if (radius != cornerRadius) {
            clipPathProvider.radius = radius
            with(radiuses) {
                // Cleared first so radii from an earlier orientation don't carry over.
                fill(0f)
                when (orientation) {
                    CornersOrientation.ALL -> {
                        fill(radius)
                    }
                    CornersOrientation.TOP -> {
                        fill(radius, 0, 4)
                    }
                    CornersOrientation.BOTTOM -> {
                        fill(radius, 4)
                    }
                }
            }
            path.rewind()
        }

        clipPathProvider.updatePath(
            width = width,
            height = height,
        )

        // A positive radius installs an outline provider matching the rounded shape. Zero or a
        // negative radius falls back to the background's outline.
        if (radius > 0f) {
            outlineProvider = RoundedOutlineProvider(
                orientation = orientation,
                radius = radius,
            )

            clipToOutline = false
        } else {
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }

    /**
     * Which corners of the frame are rounded.
     */
    internal enum class CornersOrientation {
        TOP,
        BOTTOM,
        ALL,
    }

    /**
     * Builds the view outline for the chosen corners. A non-positive radius gives a plain
     * rectangle.
     */
    internal class RoundedOutlineProvider(
        val orientation: CornersOrientation,
        val radius: Float,
    ) : ViewOutlineProvider() {

        override fun getOutline(view: View, outline: Outline) {
            if (radius <= 0) {
                outline.setRect(0, 0, view.width, view.height)
            } else {
                when (orientation) {
                    CornersOrientation.TOP, CornersOrientation.BOTTOM -> {
                        // Top-only or bottom-only rounding can't use setRoundRect, which takes a
                        // single radius for every corner, so a path with per-corner radii is built
                        // instead.
                        val path = Path()
                        val radiuses = FloatArray(8)
                        when (orientation) {
                            CornersOrientation.TOP -> radiuses.fill(radius, 0, 4)
                            CornersOrientation.BOTTOM -> radiuses.fill(radius, 4)
                            else -> Unit
                        }

                        path.addRoundRect(
                            0f,
                            0f,
                            view.width.toFloat(),
                            view.height.toFloat(),
                            radiuses,
                            Path.Direction.CW,
                        )
                        // setPath is used from API level R onward. Older versions receive the same
                        // path through setConvexPath.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            outline.setPath(path)
                        } else {
                            @Suppress("DEPRECATION")
                            outline.setConvexPath(path)
                        }
                    }
                    CornersOrientation.ALL ->
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            radius,
                        )
                }
            }
        }
    }

    /**
     * Owns the mutable path and radii. updatePath must run after the corners change for the clip
     * to reflect them.
     */
    private class ClipPathProvider {

        val corners = FloatArray(8)

        val path = Path()

        var radius = 0f

        fun updatePath(
            width: Int,
            height: Int,
        ) {
            // rewind clears the previous shape, so each call leaves exactly one rounded rectangle
            // in the path.
            path.rewind()

            path.addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                corners,
                Path.Direction.CW,
            )

            path.close()
        }
    }
}
