/*
 * A ScrollView that caps its height at the maxHeight attribute and fades its content at an edge
 * when more content can be scrolled in that direction. onScrollChanged decides which edges fade
 * and rebuilds both gradients at the new scrollY. dispatchDraw draws the children into an
 * offscreen layer and masks them with those gradients. Both attributes default to -1, which leaves
 * the height uncapped.
 */
package com.yandex.suggest.omnibox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.ScrollView
import com.yandex.yazeka.R

internal class BoundedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * The maximum height in pixels as read by getDimension, or -1 for no cap.
     */
    var mMaxHeight = -1f
    private var mGradientHeight = -1f

    private var topGradientShader: LinearGradient? = null
    private var bottomGradientShader: LinearGradient? = null
    private val maskPaint: Paint = Paint().apply {
        isAntiAlias = true
        // DST_IN keeps the drawn content scaled by the mask's alpha, so black keeps it and
        // transparent erases it.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * These flags change only in onScrollChanged, so no fade is drawn before the first scroll.
     */
    private var drawTopGradient = false
    private var drawBottomGradient = false
    /**
     * A band from mGradientHeight pixels above bottom + scrollY down to bottom + scrollY, running
     * from opaque to transparent so content fades toward the lower edge.
     */
    private fun createBottomGradientShader() = LinearGradient(
        0f, (bottom + scrollY) - mGradientHeight,
        0f, (bottom + scrollY).toFloat(),
        Color.BLACK, 0x00000000, Shader.TileMode.CLAMP
    )

    init {
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.BoundedScrollView,
                defStyleAttr,
                0
            ).apply {
                // The TypedArray must be recycled, so finally releases it even if reading an
                // attribute throws.
                try {
                    mMaxHeight = getDimension(R.styleable.BoundedScrollView_maxHeight, -1f)
                    mGradientHeight = getDimension(
                        R.styleable.BoundedScrollView_gradientHeight,
                        -1f
                    )
                } finally {
                    recycle()
                }
            }
        }
        // scrollY is 0 during construction, so the top band first spans 0 to mGradientHeight.
        topGradientShader = LinearGradient(
            0f, scrollY.toFloat(),
            0f, scrollY + mGradientHeight,
            0x00000000, Color.BLACK, Shader.TileMode.CLAMP
        )
        bottomGradientShader = createBottomGradientShader()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // A layer is saved only when a fade will be drawn, and null means there is nothing to
        // restore.
        val saveCount = if (drawTopGradient || drawBottomGradient) {
            // The bounds use scrollY because the canvas passed to dispatchDraw is already
            // translated into scrolled content coordinates.
            canvas.saveLayer(
                0f,
                scrollY.toFloat(),
                width.toFloat(), scrollY.toFloat() + bottom,
                null
            )
        } else {
            null
        }
        // The children have to be drawn into the layer before the masks are applied to them.
        super.dispatchDraw(canvas)

        if (drawTopGradient) {
            maskPaint.shader = topGradientShader
            // The top band runs from transparent to opaque, so content fades in below the top
            // edge.
            canvas.drawRect(
                0f,
                scrollY.toFloat(),
                width.toFloat(),
                scrollY + mGradientHeight,
                maskPaint
            )
        }
        if (drawBottomGradient) {
            maskPaint.shader = bottomGradientShader
            canvas.drawRect(
                0f,
                (bottom + scrollY) - mGradientHeight,
                width.toFloat(),
                (bottom + scrollY).toFloat(),
                maskPaint
            )
        }
        if (saveCount != null) {
            // Restoring composites the masked layer onto the view.
            canvas.restoreToCount(saveCount)
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets the view be shorter than the cap but never taller. For example, with
        // maxHeight at 300px and a parent that allows 800px, the measured height is at most 300px.
        super.onMeasure(
            widthMeasureSpec,
            if (mMaxHeight != -1f) MeasureSpec.makeMeasureSpec(
                mMaxHeight.toInt(),
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The value is true when content is hidden above, and the next line checks for content
        // hidden below.
        drawTopGradient = canScrollVertically(-1)
        drawBottomGradient = canScrollVertically(1)
        // The gradient positions are absolute content coordinates, so they must move with scrollY
        // on every scroll.
        topGradientShader = LinearGradient(
            0f, scrollY.toFloat(),
            0f, scrollY + mGradientHeight,
            0x00000000, Color.BLACK, Shader.TileMode.CLAMP
        )
        bottomGradientShader = createBottomGradientShader()
    }
}
