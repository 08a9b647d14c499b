/*
 * ViewPager that reports touch gestures to registered listeners. A down event signals a gesture
 * start, and an up or cancel event signals its end. A single tap is reported as a left or right
 * click, depending on which half of the view it lands in. Each event is offered to the listeners
 * first, then to the gesture detector, and only then to the pager's own paging.
 */
package com.yandex.browser.tutorial.pages

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.ViewPager
import com.yandex.browser.base.utils.SingleIteratorObserverList

class TutorialPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    val gestureDetector = GestureDetectorCompat(context, GestureListenerImpl())
    @JvmField val pageGestureListeners = SingleIteratorObserverList<PageGestureListener>()

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> pageGestureListeners.forEach { it.onGestureStart() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pageGestureListeners.forEach {
                it.onGestureEnd()
            }
        }

        // Order is important
        return isFakeDragging || gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev)
    }

    private fun onTap(x: Float) = when {
        // Tap x is in view coordinates and width / 2 is integer division: with width 401 the split
        // is 200, so x 199.9 is left and x 200.0 is right.
        x < width / 2 -> pageGestureListeners.forEach { it.onClickLeft() }
        else -> pageGestureListeners.forEach { it.onClickRight() }
    }

    interface PageGestureListener {
        fun onGestureStart() {}
        fun onGestureEnd() {}
        fun onClickLeft() {}
        fun onClickRight() {}
    }

    private inner class GestureListenerImpl : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e.x)
            return true
        }
    }
}
