/*
 * Draws its text with a left-to-right linear gradient between two colors. The constructor reads
 * both colors once from the styled XML attributes, and onLayout builds a shader as wide as the
 * view and installs it on the text paint, so the gradient spans the current width.
 */
package com.yandex.browser.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.yandex.yazeka.R

class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both default to black, which gives a flat black fill; changing them later only shows after a
     * layout pass that reports changed bounds.
     */
    @JvmField var startColor: Int = Color.BLACK
    @JvmField var endColor: Int = Color.BLACK

    private enum class GradientDirection {
        HORIZONTAL, VERTICAL, DIAGONAL, REVERSE_DIAGONAL
    }

    init {
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.GradientTextView, defStyleAttr, 0
            )

            try {
                startColor = typedArray.getColor(R.styleable.GradientTextView_gradientStartColor, Color.BLACK)
                endColor = typedArray.getColor(R.styleable.GradientTextView_gradientEndColor, Color.BLACK)
                val directionInt = typedArray.getInt(R.styleable.GradientTextView_gradientDirection, 0)
                // The direction is read but not applied; the gradient is always horizontal.
                val gradientDirection = GradientDirection.values()[directionInt]
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                typedArray.recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skipped at zero width; for width 200 the shader runs from x 0 to 200, and CLAMP extends
        // the end colors beyond it.
        if (changed && width > 0) {
            val gradient = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }
    }
}
