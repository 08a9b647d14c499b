/*
 * A TextView that hands size changes, drawing and text updates to a swappable Decorator. A no-op
 * EmptyDecorator serves until setRenderDecorator installs another. A swap detaches the old
 * decorator, then replays the size and text callbacks on the new one and invalidates the view.
 */
package com.yandex.browser.omnibar.bars.address.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

internal open class RenderDecoratorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var decorator = EmptyDecorator

    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Null text skips afterSetText.
        if (text != null) {
            // The superclass constructor calls setText before this field is initialized.
            decorator?.apply {
                afterSetText(this@RenderDecoratorTextView)
            }
        }
    }

    /**
     * The decorator runs first so that paint state it sets, such as a shader, applies to the text
     * super draws.
     */
    final override fun onDraw(canvas: Canvas) {
        decorator.onDraw(this, canvas)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        decorator.onSizeChanged(this)
    }

    fun setRenderDecorator(dec: Decorator) {
        // Setting the same instance again returns early, so onDetach and afterSetText do not run
        // again.
        if (decorator == dec) {
            return
        }
        decorator.onDetach(this)
        decorator = dec
        decorator.apply {
            onSizeChanged(this@RenderDecoratorTextView)
            afterSetText(this@RenderDecoratorTextView)
        }
        invalidate()
    }

    /**
     * Every method defaults to a no-op, so implementers override only the callbacks they need.
     */
    interface Decorator {
        fun onSizeChanged(view: RenderDecoratorTextView) {}
        fun onDraw(view: RenderDecoratorTextView, canvas: Canvas) {}
        fun afterSetText(view: RenderDecoratorTextView) {}
        fun onDetach(view: RenderDecoratorTextView) {}
    }

    companion object {
        private val EmptyDecorator: Decorator = object : Decorator {}
    }
}
