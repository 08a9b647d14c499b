/*
 * A ViewPager that sorts each touch gesture into a tap, a horizontal scroll or a vertical scroll,
 * and reports it to registered listeners. onTouchEvent sends start and end callbacks around every
 * gesture and passes each event to a GestureDetector, whose handler sets the shared
 * scrollDirection. Vertical gestures are consumed, so the page stays put, while horizontal ones
 * fall through to ViewPager paging.
 */
package com.yandex.divpro.stories.pager

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.ViewPager

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.math.abs

private const val SCROLL_INDETERMINATE = 0
private const val SCROLL_VERTICAL = 1
private const val SCROLL_HORIZONTAL = 2

internal class StoriesPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    /**
     * Copy-on-write, so each callback loop runs on a snapshot, and listeners may add or remove
     * listeners while they are being notified.
     */
    val gestureListeners = CopyOnWriteArrayList<GestureListener>()
    private val gestureDetector = GestureDetectorCompat(context, ScrollGestureHandler(this))

    /**
     * Set at most once per gesture by ScrollGestureHandler, and reset on up or cancel.
     */
    private var scrollDirection: Int = SCROLL_INDETERMINATE

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> gestureListeners.forEach { it.onGestureStart() }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollDirection = SCROLL_INDETERMINATE
                gestureListeners.forEach { it.onGestureEnd() }
            }
        }
        return when {
            // During a fake drag the detector is skipped entirely. It returns true for taps and
            // vertical scrolls, which keeps those events from the ViewPager.
            isFakeDragging || gestureDetector.onTouchEvent(event) -> true
            scrollDirection == SCROLL_VERTICAL -> true
            else -> super.onTouchEvent(event)
        }
    }

    interface GestureListener {
        fun onGestureStart() {}
        fun onGestureEnd()
        fun onClickLeft() {}
        fun onClickRight() {}
        fun onHorizontalScroll(distance: Float) {}
        fun onVerticalScroll(distance: Float) {}
    }

    // Locks the scroll direction on the first move; horizontal scrolls are left to the ViewPager.
    private class ScrollGestureHandler(private val pager: StoriesPagerView) : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            downEvent: MotionEvent?,
            currentEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            if (downEvent == null) return false
            // The totals since the down event decide the lock, while listeners get distanceX and
            // distanceY, the steps since the previous callback.
            val dx = currentEvent.x - downEvent.x
            val dy = currentEvent.y - downEvent.y

            when {
                pager.scrollDirection == SCROLL_HORIZONTAL -> {
                    pager.gestureListeners.forEach { it.onHorizontalScroll(distanceX) }
                    return false
                }
                pager.scrollDirection == SCROLL_VERTICAL -> {
                    pager.gestureListeners.forEach { it.onVerticalScroll(distanceY) }
                    return true
                }
                // A tie such as dx = 5, dy = -5 locks nothing and returns false, so the ViewPager
                // gets that move.
                abs(dx) > abs(dy) -> {
                    pager.scrollDirection = SCROLL_HORIZONTAL
                    pager.gestureListeners.forEach { it.onHorizontalScroll(distanceX) }
                    return false
                }
                abs(dy) > abs(dx) -> {
                    pager.scrollDirection = SCROLL_VERTICAL
                    pager.gestureListeners.forEach { it.onVerticalScroll(distanceY) }
                    return true
                }
            }

            return false
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            when {
                // With a width of 400, an x below 100 is a left tap and an x above 300 is a right
                // tap; the middle band notifies nobody but is still consumed.
                event.x < pager.width / 4f -> pager.gestureListeners.forEach { it.onClickLeft() }
                event.x > pager.width * 3 / 4f -> pager.gestureListeners.forEach { it.onClickRight() }
            }
            return true
        }
    }
}
