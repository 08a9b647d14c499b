/*
 * An image button that draws the open-tab count as centred text over its image, or an infinity
 * drawable in place of the text when the count exceeds 99 and Config.isBrowser() is false. Text
 * sizes and the regular and dark text colours come from the TabSwitcherButton styled attributes.
 * setTabCount picks the text size and positions the label through calcTextProps, and onLayout
 * repeats that positioning for the new dimensions. onDrawForeground then draws whichever of the
 * two modes applies, using the same showInfinity test as calcTextProps, so the two tests must stay
 * identical.
 */
package com.yandex.browser.tabs.search2bro

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.yandex.browser.config.Config
import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.yazeka.R.styleable
import com.yandex.yazeka.R

class TabSwitcherButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle) {
    /**
     * Centre alignment makes textPosition.x the horizontal middle of the label rather than its
     * left edge.
     */
    private val textPaint = TextPaint().apply {
        typeface = TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    private val textPosition = PointF()
    private val textBoundingRect = Rect()

    /**
     * These stay 0 when the view is built without attributes, so the label is then drawn at zero
     * text size.
     */
    private val textSize: Float
    private val textSizeSmall: Float
    private var textColorRegular: Int = Color.BLACK
    private var textColorDark: Int = Color.WHITE

    private val infinityDrawableRegular: Drawable
    private val infinityDrawableDark: Drawable

    private var isDarkTheme = false

    /**
     * A value of -1 yields an empty label through tabCountString; init replaces it with 0 before
     * the view is ever drawn.
     */
    private var tabCount: Int = -1

    private val infinityDrawable: Drawable
        get() {
            return if (isDarkTheme) infinityDrawableDark else infinityDrawableRegular
        }

    private val tabCountString: String
        get() {
            return if (tabCount == -1) "" else tabCount.toString()
        }

    init {
        if (attrs == null) {
            textSize = 0f
            textSizeSmall = 0f
        } else {
            // No default style attribute or resource is passed here, so the constructor's defStyle
            // does not affect these values.
            val a = context.theme.obtainStyledAttributes(
                attrs, styleable.TabSwitcherButton, 0, 0
            )
            try {
                val textSizePixel =
                    a.getDimensionPixelSize(styleable.TabSwitcherButton_textSize, 0)
                textSize = textSizePixel.toFloat()

                val textSizeSmallPixel = a.getDimensionPixelSize(
                    styleable.TabSwitcherButton_textSizeSmall, 0
                )
                textSizeSmall = textSizeSmallPixel.toFloat()
                textColorRegular = a.getColor(
                    styleable.TabSwitcherButton_textColor, Color.BLACK
                )
                textColorDark = a.getColor(
                    styleable.TabSwitcherButton_textColorDark, Color.WHITE
                )
            } finally {
                // Recycling in finally returns the TypedArray even if one of the reads throws.
                a.recycle()
            }
        }

        // mutate() detaches this drawable's state from other users of the same resource, so
        // changes made to it here stay local.
        context.getDrawable(R.drawable.n21_infinity)!!.apply {
            mutate()
            infinityDrawableRegular = this
        }

        context.getDrawable(R.drawable.n21_infinity_dark)!!.apply {
            mutate()
            infinityDrawableDark = this
        }

        // Width and height are still 0 at this point, so the position computed here is provisional
        // until onLayout runs calcTextProps again.
        setTabCount(0)
    }

    fun calcTextProps() {
        // For example, 150 tabs show the infinity drawable here, but 150 as text when
        // Config.isBrowser() is true.
        val showInfinity = tabCount > 99
                && !Config.isBrowser()

        if (!showInfinity) {
            val labelText = tabCountString
            textPaint.getTextBounds(labelText, 0, labelText.length, textBoundingRect)
            val x = width.toFloat() / 2
            // Adding the text height to the view height and halving gives a baseline that centres
            // the glyphs vertically: height 48 and bounds height 14 give y = 31.
            val y = (height + textBoundingRect.height()).toFloat() / 2
            textPosition[x] = y
        } else {
            val infWidth = infinityDrawable.intrinsicWidth
            val infHeight = infinityDrawable.intrinsicHeight
            // Centres the drawable at its intrinsic size: a width of 48 and an intrinsicWidth of
            // 24 give l = 12 and r = 36.
            val l = (width - infWidth) / 2
            val r = l + infinityDrawable.intrinsicWidth
            val t = (height - infHeight) / 2
            val b = t + infinityDrawable.intrinsicHeight
            infinityDrawable.setBounds(l, t, r, b)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        calcTextProps()
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val showInfinity = tabCount > 99
                && !Config.isBrowser()

        if (!showInfinity) {
            val labelText = tabCountString
            canvas.drawText(labelText, textPosition.x, textPosition.y, textPaint)
        } else {
            infinityDrawable.draw(canvas)
        }
    }

    override fun setColorFilter(cf: ColorFilter?) {
        super.setColorFilter(cf)
        // The same filter goes to the text paint so the label is tinted together with the image.
        textPaint.colorFilter = cf
    }

    /**
     * Only the text colour changes here; the choice between the dark and regular infinity
     * drawables is made through isDarkTheme each time the drawable is read.
     */
    fun setDarkThemeEnabled(darkTheme: Boolean) {
        val textColor = if (darkTheme) textColorDark else textColorRegular
        textPaint.color = textColor
        this.isDarkTheme = darkTheme
        invalidate()
    }

    fun setTabCount(newCount: Int) {
        tabCount = newCount
        // Labels longer than two characters use the small size: 99 gives "99" at textSize, 100
        // gives "100" at textSizeSmall.
        val targetSize = if (tabCountString.length > 2) textSizeSmall else textSize
        textPaint.textSize = targetSize
        calcTextProps()
        invalidate()
    }
}
