/*
 * Keeps a horizontal scroll view at a stored fraction of its scroll range and passes the pixel
 * offset on to the slider. setScrollPercentage saves the fraction, and onLayout applies it again
 * on every layout, so a value set before the scroll view is laid out still takes effect later.
 * onFinishInflate looks up the child views, so it must run before any other method touches them.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.yandex.yazeka.R

import kotlin.math.roundToInt

class ZoomSliderContainerFrame @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet), ListenableHorizontalScrollView.ScrollChangedListener {

    lateinit var scrollView: ListenableHorizontalScrollView
    lateinit var sliderView: ZoomSlider
    private lateinit var sliderFrame: ZoomSliderFrame

    private var percentage = 0f
    var scrollPercentageListener: ScrollPercentageListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        scrollView = findViewById(R.id.smartcamera_zoom_scroll_view)
        sliderView = findViewById(R.id.smartcamera_zoom_slider)
        sliderFrame = findViewById(R.id.zoom_slider_frame)
        // The scroll view reports scrolls back to this frame, which moves the slider.
        scrollView.scrollChangedListener = this
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateScroll(percentage)
    }

    fun setIndicatorRatioText(ratioText: String) {
        sliderFrame.setIndicatorRatioText(ratioText)
    }

    fun setScrollPercentage(percentage: Float) {
        this.percentage = percentage
        scrollView.run {
            // Before layout the widths are not known, so the call stops here and relies on
            // onLayout to apply the saved fraction.
            if (!isLaidOut) return
            // Detach the listener so the programmatic scroll is not reported back
            scrollChangedListener = null
            updateScroll(percentage)
            scrollChangedListener = this@ZoomSliderContainerFrame
        }

    }

    fun setScrollPercentageListener(listener: ScrollPercentageListener) {
        scrollPercentageListener = listener
    }

    private fun updateScroll(scrollPercentage: Float) {
        // Scroll range is the content's right edge minus the viewport width: a child ending at
        // 1000 in a 400-wide view gives 600, so 0.5 scrolls to 300.
        val max = scrollView.getChildAt(0).right - scrollView.width
        val scrollTo = (scrollPercentage * max).roundToInt()
        scrollView.scrollX = scrollTo
        // The slider gets the offset read back from scrollX, not scrollTo, so it follows whatever
        // position the scroll view actually kept.
        sliderView.onScrollValueChanged(scrollView.scrollX)
    }

    interface ScrollPercentageListener
}
