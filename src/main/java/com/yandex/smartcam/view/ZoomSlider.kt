/*
 * Draws a horizontal zoom scale of tick lines from minZoomRatio to maxZoomRatio, spaced on a
 * logarithmic scale, with min and max ratio labels above the ends. onMeasure sets sliderStartX and
 * sliderWidth and widens the view, and onSizeChanged then uses both to build the tick coordinates
 * that onDraw renders. onScrollValueChanged takes a horizontal scroll offset and hides a label
 * when the offset comes within ratioTextDelta of that end. Both ratios must be set before layout,
 * because the ticks are built only on a size change and the label texts are computed once.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.yandex.yazeka.R

import java.text.DecimalFormat

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

class ZoomSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /* minZoom in % , i.e. minZoomRatio 100 => 1x ,200 => 2x etc */
    var minZoomRatio: Float = 0F
    /**
     * Both ratios are in percent, where 100 means 1x. minZoomRatio must be positive and
     * maxZoomRatio greater than it, otherwise the log divisions in this class are by zero.
     */
    var maxZoomRatio: Float = 0F

    /**
     * Flat x0, y0, x1, y1 groups, four floats per tick, as Canvas.drawLines expects; it stays
     * empty until the first size change.
     */
    private var linesCoordinates = floatArrayOf()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these values must be first read from a single
     * thread.
     */
    private val lineWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_line_width)
    }
    private val mediumLineHeight: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_medium_line_height)
    }
    private val highLineHeight: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_high_line_height)
    }
    private val indicatorRatioTextSize: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_min_max_text_size)
    }
    private val indicatorTextMargin: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_min_max_text_margin)
    }

    private val minLineSpace: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_min_space)
    }

    private val ratioTextDelta: Float by lazy(LazyThreadSafetyMode.NONE) {
        context.resources.getDimension(R.dimen.smartcamera_zoom_slider_ratio_text_delta)
    }

    private val linePaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        // Reading lineWidth here resolves that lazy property during construction; textPaint does
        // the same for indicatorRatioTextSize.
        strokeWidth = lineWidth
    }

    private val textPaint = Paint().apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = indicatorRatioTextSize
        isAntiAlias = true
    }

    /**
     * X of the minimum tick, set to half the measured width in onMeasure.
     */
    private var sliderStartX = 0f

    /**
     * Pixel distance from the minimum tick to the maximum tick.
     */
    private var sliderWidth = 0

    private var minRatioVisible = true
    private var maxRatioVisible = true

    private val minZoomText: String by lazy(LazyThreadSafetyMode.NONE) {
        /* minZoomRatio starts with 100 => 1x */
        val minZoomText = minZoomRatio / 100
        // Computed on first draw and then cached, so a later change to minZoomRatio does not
        // update the label. For example, 150 formats as 1.5 and 200 as 2, with the default
        // locale's decimal separator.
        DecimalFormat("0.#").format(minZoomText)
    }

    private val maxZoomText: String by lazy(LazyThreadSafetyMode.NONE) {
        /* maxZoomRatio starts with 100 => 1x */
        val maxZoomText = maxZoomRatio / 100
        DecimalFormat("0.#").format(maxZoomText)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLines(linesCoordinates, linePaint)
        if (minRatioVisible) {
            // The baseline sits indicatorTextMargin above the top of a high tick, and CENTER
            // alignment centres the text on the tick.
            canvas.drawText(
                minZoomText,
                sliderStartX + lineWidth / 2,
                height - highLineHeight - indicatorTextMargin,
                textPaint
            )
        }
        if (maxRatioVisible) {
            canvas.drawText(
                maxZoomText,
                sliderStartX + sliderWidth + lineWidth / 2,
                height - highLineHeight - indicatorTextMargin,
                textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        val screenHalfWidth = measureWidth / 2
        /* start line for minZoomRatio is at the middle of the measured width */
        sliderStartX = measureWidth / 2f

        // The width is chosen so that the first 50 ratio units past the minimum span half the
        // measured width. Example with min 100, max 400, width 1080 and lineWidth 4: the fraction
        // for 150 is ln 1.5 / ln 4 ≈ 0.29, so the whole scale needs (540 − 4) / 0.29 ≈ 1832 px.
        val zoomRatioThresh = minZoomRatio + 50

        val zoomRatioPercentageByPixel = getPercentageByRatio(
            minZoomRatio,
            maxZoomRatio,
            zoomRatioThresh
        )

        /* minZoomRatio uses 50% of screen */
        val minZoomRatioMinRatioWidth = (screenHalfWidth - lineWidth) / zoomRatioPercentageByPixel

        // This is the fraction of the scale taken by the last 10 ratio units. With 100 to 400 it
        // is 1 − ln 3.9 / ln 4 ≈ 0.018, so that gap is about 33 px of the 1832.
        val textSlideRangePercentage = 1 - getPercentageByRatio(
            minZoomRatio,
            maxZoomRatio,
            maxZoomRatio - 10
        )

        val maxRatioWidth = minZoomRatioMinRatioWidth * textSlideRangePercentage - lineWidth
        // If that last gap minus a line width is no wider than minLineSpace, the width is enlarged
        // until the gap equals minLineSpace plus a line width. In either case the width is never
        // below the measured width.
        sliderWidth = if (maxRatioWidth > minLineSpace) {
            max(minZoomRatioMinRatioWidth.toInt(), measureWidth)
        } else {
            max(((minLineSpace + lineWidth) / textSlideRangePercentage).toInt(), measureWidth)
        }

        // The reported width is the measured width plus sliderWidth, leaving half a measured width
        // on each side of the scale; the height spec is passed on unchanged.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                measureWidth + sliderWidth,
                MeasureSpec.EXACTLY,
            ),
            heightMeasureSpec,
        )
    }

    fun onScrollValueChanged(scrollValue: Int) {
        // Each check returns early, so while one label is hidden, the other keeps whatever state
        // it had before.
        val isStart = scrollValue < ratioTextDelta
        val isEnd = sliderWidth - scrollValue < ratioTextDelta
        if (isStart) {
            if (minRatioVisible) {
                minRatioVisible = false
                invalidate()
            }
            return
        }
        if (isEnd) {
            if (maxRatioVisible) {
                maxRatioVisible = false
                invalidate()
            }
            return
        }
        // Invalidates only when a label actually changes visibility.
        if (!minRatioVisible || !maxRatioVisible) {
            minRatioVisible = true
            maxRatioVisible = true
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val lines = arrayListOf<Float>()
        /* Draws a line every 10 ratio units from min to max, positioned on a logarithmic scale */
        val minTens = minZoomRatio.toInt()
        val maxTens = maxZoomRatio.toInt()
        val drawStep = 10
        var currentTens = minTens
        while (currentTens <= maxTens) {
            // Tall ticks mark both bounds and every multiple of 100, which is each whole ratio.
            val lineHeight = if (currentTens == minTens ||
                currentTens == maxTens ||
                currentTens % 100 == 0
            ) {
                /* Always high for "bounds" and each whole ratio */
                highLineHeight
            } else {
                mediumLineHeight
            }
            // Truncation can put minTens below minZoomRatio, so clamping maps it onto the minimum.
            // The endpoints are then pinned to exactly 0 and 1.
            val currentTensClamped = currentTens.toFloat().coerceIn(minZoomRatio, maxZoomRatio)
            val currentTensPercentage = if (currentTensClamped == minZoomRatio) {
                0f
            } else if (currentTensClamped == maxZoomRatio) {
                1f
            } else {
                val ratio = maxZoomRatio / minZoomRatio
                // A non-positive or unit ratio gives NaN, which makes that tick's x coordinates
                // NaN.
                if (ratio <= 0 || ratio == 1f) {
                    Float.NaN
                } else {
                    // Example with min 100 and max 400: tick 200 gives ln 2 / ln 4 = 0.5, halfway
                    // across sliderWidth.
                    val posPercentage = currentTensClamped / minZoomRatio
                    (ln(posPercentage.toDouble()) / ln(ratio.toDouble())).toFloat()
                }
            }
            val currentStartX = (sliderStartX + (sliderWidth * currentTensPercentage))
            // The x is shifted by half a line width, so the stroke, which is centred on x, begins
            // at currentStartX.
            lines.addAll(
                arrayOf(
                    /* startX */
                    currentStartX + lineWidth / 2,
                    /* startY */
                    h.toFloat() - lineHeight,
                    /* stopX */
                    currentStartX + lineWidth / 2,
                    /* stopY */
                    h.toFloat(),
                )
            )
            /* Step of at most 10, never past max, so both min and max get a line */
            val step = min(drawStep, max(1, maxTens - currentTens))
            currentTens += step
        }
        // Replaces the previous ticks entirely with this new array, which onDraw reads.
        linesCoordinates = lines.toFloatArray()
    }

    /** Where ratio lies on the log scale from min (0) to max (1). */
    private fun getPercentageByRatio(min: Float, max: Float, ratio: Float): Float =
        ln(ratio / min) / ln(max / min)
}
