/*
 * Sends each touch event to a ScaleGestureDetector wired to a ScaleGestureListener built with this
 * layout, but only while zoomEnabled is true.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

import ru.yandex.mt.views.ScaleGestureListener

/**
 * [ZoomingFrameLayout] passes touch events to a [ScaleGestureDetector] while zoom is enabled.
 */
class ZoomingFrameLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    var zoomEnabled = true
    internal var scaleListener: ScaleListener? = null
    private val zoomDetector = ScaleGestureDetector(context, ScaleGestureListener(this))

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (zoomEnabled) {
            zoomDetector.onTouchEvent(ev)
        }
        // The detector only observes events. Normal dispatch to the children always follows and
        // alone decides the return value.
        return super.dispatchTouchEvent(ev)
    }

    interface ScaleListener
}
