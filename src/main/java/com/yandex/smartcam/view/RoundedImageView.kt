/*
 * Clips the image to a rounded rectangle with a separate radius per corner. The path is rebuilt
 * when the radii change or the view is resized, and draw clips to it before drawing the image.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.smartcam.R
import com.yandex.smartcam.`R$styleable`

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private val clipPath = Path()
    /**
     * Each corner is circular: the same value is used for its x and y radius.
     */
    var radiusLeftTop = 0f
    var radiusRightTop = 0f
    var radiusRightBottom = 0f
    var radiusLeftBottom = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, `R$styleable`.RoundedImageView)
        val radius = typedArray.getDimension(0, 0f)
        setRadius(radius)
        typedArray.recycle()
    }

    fun setRadius(radius: Float) =
        setRadius(
            radius,
            radius,
            radius,
            radius
        )

    fun setRadius(
        radiusLeftTop: Float,
        radiusRightTop: Float,
        radiusRightBottom: Float,
        radiusLeftBottom: Float
    ) {
        // Rebuilding is skipped when all four radii are unchanged; in init, radii of 0 return
        // here, leaving the path empty until onSizeChanged builds it.
        if (this.radiusLeftTop == radiusLeftTop &&
            this.radiusRightTop == radiusRightTop &&
            this.radiusRightBottom == radiusRightBottom &&
            this.radiusLeftBottom == radiusLeftBottom
        ) return

        this.radiusLeftTop = radiusLeftTop
        this.radiusRightTop = radiusRightTop
        this.radiusRightBottom = radiusRightBottom
        this.radiusLeftBottom = radiusLeftBottom

        updateClipPath()
    }

    override fun draw(canvas: Canvas) {
        // The clip is undone in finally, so the canvas is restored even if drawing throws.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        try {
            super.draw(canvas)
        } finally {
            canvas.restoreToCount(count)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The path uses the current width and height, so it must be rebuilt at each new size.
        updateClipPath()
    }

    private fun updateClipPath() {
        clipPath.reset()
        val width = width.toFloat()
        val height = height.toFloat()

        // addRoundRect takes x,y radius pairs clockwise from the top left: top left, top right,
        // bottom right, then bottom left.
        clipPath.addRoundRect(
            0f,
            0f,
            width,
            height,
            floatArrayOf(
                radiusLeftTop,
                radiusLeftTop,
                radiusRightTop,
                radiusRightTop,
                radiusRightBottom,
                radiusRightBottom,
                radiusLeftBottom,
                radiusLeftBottom
            ),
            Path.Direction.CW
        )
    }
}
