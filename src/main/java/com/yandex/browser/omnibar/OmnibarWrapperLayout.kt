/*
 * Turns a horizontal drag on the omnibar into a swipe that the attached listener handles. When a
 * listener is set, onInterceptTouchEvent saves the down position and a copy of the down event on
 * the listener, tells the swipe controller about the down, and takes over the gesture once the
 * finger moves sideways by more than half the touch slop. onTouchEvent then consumes the rest of
 * the gesture, but only when the bottom control's states and the swipe-tab-switch preference allow
 * it. It passes moves and the final up or cancel to handleMoveEvent. Both methods share the
 * listener's downX and downEvent fields.
 */
package com.yandex.browser.omnibar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.browser.tabs.nativeui.BrowserControlsSwipeGestureDetector
import com.yandex.browser.tabs.nativeui.NativeUiDeps
import com.yandex.browser.tabs.nativeui.SwipeController

import kotlin.math.abs

import yads.LogoAnimatorState

class OmnibarWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * While this is null, both touch methods return false, so the layout behaves as a plain
     * FrameLayout.
     */
    @JvmField
    var listener: TouchListener? = null

    fun setTouchListener(listener: TouchListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val listener = this.listener
        if (listener != null) {
            // The listener must be a LogoAnimatorState whose interceptor is an
            // OmnibarWrapperTouchInterceptor; any other type makes these casts throw
            // ClassCastException.
            val touchState = listener as LogoAnimatorState
            val y = event.y
            val interceptor = touchState.interceptor as OmnibarWrapperTouchInterceptor
            // Touches inside the extra height of the bottom control are never intercepted
            if (!(y < (interceptor.browserControlsHolder.get() as BrowserControlsHolder).mBottomControl.mNativeState.mExtraHeight)) {
                // The integer division happens before the float conversion, so a slop of 15 px
                // gives a threshold of 7 px, and a sideways move of 8 px from downX is
                // intercepted.
                val halfTouchSlop = (ViewConfiguration.get(interceptor.activity).scaledTouchSlop / 2).toFloat()
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchState.downX = event.x
                        (touchState.downEvent as MotionEvent?)?.recycle()
                        // The event is copied because the framework reuses the original after
                        // dispatch; the older copy was recycled on the line above so it does not
                        // leak.
                        touchState.downEvent = MotionEvent.obtain(event)
                        val swipeController: SwipeController? =
                            (interceptor.nativeUiDeps.get() as NativeUiDeps).swipeController
                        swipeController?.onActionDown(1)
                    }
                    // Only horizontal distance is compared, so a vertical drag of any length is
                    // never intercepted. Returning true sends ACTION_CANCEL to the child and
                    // routes the later events to onTouchEvent.
                    MotionEvent.ACTION_MOVE -> if (abs(event.x - touchState.downX) > halfTouchSlop) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = this.listener
        if (listener != null) {
            val touchState = listener as LogoAnimatorState
            val interceptor = touchState.interceptor as OmnibarWrapperTouchInterceptor
            val browserControlsHolder = interceptor.browserControlsHolder
            val isExpectedControlState =
                (browserControlsHolder.get() as BrowserControlsHolder).mBottomControl.mControlState == 2
            val isExcludedVisibilityState =
                (browserControlsHolder.get() as BrowserControlsHolder).mBottomControl.mVisibilityState == 4
            val swipeTabSwitchEnabled =
                (interceptor.preferencesManager.get() as PreferencesManager).omnibarSwipeTabSwitch.retrieve() as Boolean
            // All three checks must pass; otherwise false is returned and the event goes up to the
            // parent.
            if (!isExcludedVisibilityState && swipeTabSwitchEnabled && isExpectedControlState) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        (touchState.downEvent as MotionEvent?)?.recycle()
                        touchState.downEvent = MotionEvent.obtain(event)
                        touchState.downX = event.x
                        // Returning true on the down is what makes the framework deliver the later
                        // moves of this gesture here.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touchState.handleMoveEvent(event)
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // If the detector never started a gesture, the saved down event is only
                        // released and cleared, and nothing is passed on.
                        if (!(interceptor.swipeGestureDetector.get() as BrowserControlsSwipeGestureDetector).mGestureStarted) {
                            (touchState.downEvent as MotionEvent?)?.recycle()
                            touchState.downEvent = null
                            return true
                        }
                        // A started gesture gets its final event so the swipe can finish.
                        touchState.handleMoveEvent(event)
                        return true
                    }
                    else -> return true
                }
            }
        }
        return false
    }

    /**
     * Declares no methods; in practice the only type accepted is LogoAnimatorState, because of the
     * casts in the touch methods.
     */
    interface TouchListener
}
