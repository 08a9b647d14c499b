/*
 * A horizontal scroll view that turns its scroll position into a zoom ratio. On each scroll change
 * it reports a start once per gesture, passes scrollX to the slider, and sets the controller's
 * zoom ratio by geometric interpolation over the fraction scrolled. A main-thread timer clears the
 * started flag 300 ms after the last change.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.yandex.lib.the.feed.extension.blur.RenderEffectProvider
import com.yandex.smartcam.zoom.ZoomViewController
import com.yandex.smartcam.zoom.ZoomControllerImpl
import kotlin.jvm.internal.Ref
import kotlin.math.pow

class ListenableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    HorizontalScrollView(context, attributeSet) {

    var scrollChangedListener: ScrollChangedListener? = null

    /**
     * True from the first change of a gesture until 300 ms pass with no change, so scrollStarted
     * runs once per gesture.
     */
    private var scrolling = false
    private val scrollStoppedHandler = Handler(Looper.getMainLooper())

    interface ScrollChangedListener

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        if (!scrolling) {
            scrolling = true
            scrollChangedListener?.scrollStarted()
        }
        scrollChangedListener?.scrollChanged()

        // Dropping pending callbacks restarts the 300 ms window on every change, so the flag
        // resets only after motion stops.
        scrollStoppedHandler.removeCallbacksAndMessages(null)
        if (scrollChangedListener != null) {

            scrollStoppedHandler.postDelayed({
                scrolling = false
            }, 300)
        }
    }

    private fun ScrollChangedListener.scrollChanged() {
        (this as ZoomSliderContainerFrame).apply {
            val horizontalScrollOffset = scrollView.scrollX.toFloat()
            val horizontalScrollRange = scrollView.getChildAt(0).right
            val horizontalScrollExtent = scrollView.width
            // Fraction of the scrollable width, e.g. child right 1000, width 400, scrollX 300
            // gives 0.5.
            val scrollFraction = (horizontalScrollOffset / (horizontalScrollRange - horizontalScrollExtent))

            sliderView.onScrollValueChanged(scrollView.scrollX)
            (scrollPercentageListener as RenderEffectProvider?)?.let { provider ->
                // Interpolates the zoom ratio geometrically between the two bounds
                var ratio = provider.currentBlurRadius
                val maxRatio = provider.currentGradientHeight
                val fraction = scrollFraction.coerceIn(0f, 1f)
                if (fraction != 0f) {
                    // Bounds 1 and 4 at fraction 0.5 give 1 × 4^0.5 = 2; fraction 0 keeps the
                    // lower bound, and fraction 1 takes the upper bound directly.
                    ratio = if (fraction == 1f) maxRatio else ratio * (maxRatio / ratio).pow(fraction)
                }
                ((provider.currentRenderEffect as ZoomViewController).onPause as ZoomControllerImpl).zoomRatio = ratio
            }
        }
    }

    /**
     * Copies the current zoom ratio into the provider's float holder when a gesture begins, and
     * returns early when there is no provider.
     */
    private fun ScrollChangedListener.scrollStarted() {
        val frame = this as ZoomSliderContainerFrame
        val provider = frame.scrollPercentageListener as RenderEffectProvider? ?: return
        (provider.currentColorFilter as Ref.FloatRef).element =
            ((provider.currentRenderEffect as ZoomViewController).onPause as ZoomControllerImpl).zoomRatio
    }
}
