/*
 * Extends a sliding RecyclerView with a switch that blocks touch, a callback that may consume back
 * key events, and a rule that leaves mostly horizontal moves to child views. Both
 * onInterceptTouchEvent and onTouchEvent record the pointer position on each down event, so the
 * horizontal check measures from the latest press either method saw.
 */
package com.yandex.omnibarmenu.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView

class SlidingMenuRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        SlidingRecyclerView(context, attrs) {

    private val horizontalScrollDetector = HorizontalScrollDetector()
    /**
     * When false, onInterceptTouchEvent claims every gesture from the children and onTouchEvent
     * reports it as not consumed.
     */
    var touchEnabled = true
    /**
     * Called for every back key event, presses and releases alike; returning true stops the event
     * here.
     */
    var backConsumer: () -> Boolean = { false }

    init {
        // The platform touch slop is the distance a move must exceed before it counts as
        // horizontal.
        horizontalScrollDetector.pageNumber = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK && backConsumer()) true
        else super.dispatchKeyEvent(event)
    }

    /**
     * Returning false lets the framework apply alpha without an offscreen layer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return true

        horizontalScrollDetector.run {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    // Down and move positions get the same 0.5 offset, so it cancels out in dx and
                    // dy.
                    xCoordinate = event.x + 0.5f
                    yCoordinate = event.y + 0.5f
                }

            }
            val scrollState = scrollState
            // While the list is idle, a move longer than the slop and wider than it is tall is not
            // intercepted. Example: slop 24, down at (100, 200) and move to (130, 210) give dx 30
            // and dy 10, so the children keep the gesture.
            if (event.action == MotionEvent.ACTION_MOVE && scrollState == SCROLL_STATE_IDLE) {
                val x = event.x + 0.5f
                val y = event.y + 0.5f
                val dx = abs(x - xCoordinate)
                val dy = abs(y - yCoordinate)

                if (dx > pageNumber && dy < dx) { // is horizontal move
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The base class handles the event before the touch switch is checked.
        var gestureConsume = super.onTouchEvent(event)
        if (!touchEnabled) return false

        horizontalScrollDetector.run {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    xCoordinate = event.x + 0.5f
                    yCoordinate = event.y + 0.5f
                }
            }
        }

        return gestureConsume
    }

}

/** The touch slop (pageNumber) and the last down position, for telling horizontal drags apart. */
private class HorizontalScrollDetector {
    var pageNumber = 0
    var xCoordinate = 0f
    var yCoordinate = 0f
}
