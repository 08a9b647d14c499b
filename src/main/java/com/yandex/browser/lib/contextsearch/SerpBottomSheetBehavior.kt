/*
 * A bottom-sheet behavior that lets child views keep a touch gesture for as long as
 * passEventsToChildren returns true. The callback is checked at ACTION_DOWN and again on each
 * later intercepted event. Once it turns false mid-gesture, the base behavior gets a synthetic
 * CANCEL and then a DOWN copied from the current event, and then the real event, so the sheet's
 * own drag starts from that point.
 */
package com.yandex.browser.lib.contextsearch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehaviorForked

class SerpBottomSheetBehavior : BottomSheetBehaviorForked<ViewGroup> {

    var passEventsToChildren: (() -> Boolean)? = null

    /**
     * This is true from a DOWN that children accepted until UP, CANCEL or the handoff to the
     * sheet.
     */
    private var innerGestureStarted = false

    public constructor() : super()
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: ViewGroup, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                innerGestureStarted = passEventsToChildren?.invoke() == true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                innerGestureStarted = false
            }
        }
        if (innerGestureStarted) {
            // Returning false keeps the sheet from intercepting, so the event reaches the
            // children.
            if (passEventsToChildren?.invoke() == true) {
                return false
            }
            // Children no longer take the gesture: restart the sheet's own tracking from this event
            event.doWithEventAction(MotionEvent.ACTION_CANCEL) {
                super.onInterceptTouchEvent(parent, child, it)
            }
            event.doWithEventAction(MotionEvent.ACTION_DOWN) {
                super.onInterceptTouchEvent(parent, child, it)
            }
            innerGestureStarted = false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }

    /**
     * The event is copied so that changing its action leaves the caller's event intact. The copy
     * is recycled even if the block throws, and the block's result is ignored.
     */
    private inline fun MotionEvent.doWithEventAction(action: Int, block: (MotionEvent) -> Boolean) {
        val event = MotionEvent.obtain(this)
        try {
            event.action = action
            block(event)
        } finally {
            event.recycle()
        }
    }
}
