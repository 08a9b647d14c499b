/*
 * Hosts a popup's content and bases its key, touch and measure handling on the owning
 * PopupWindow's state. Key events pass through two PopupWindowKeyConsumer instances, which call
 * registered listeners or fall back to the superclass. Outside touches are handled only when the
 * window has an outside-touch listener. Height is clamped to the root layout's screen height
 * unless the window is an overlay or full screen.
 */
package com.yandex.browser.popup

import android.content.Context
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout

open class PopupWindowPopupViewContainer : FrameLayout {

    val window: PopupWindow
    val mKeyEventConsumer = PopupWindowKeyConsumer(this, 0)
    val mKeyEventPreImeConsumer = PopupWindowKeyConsumer(this, 1)

    val mGestureDetector: GestureDetector

    constructor(window: PopupWindow, context: Context) : super(context) {
        this.window = window
        mGestureDetector = GestureDetector(getContext(),
            `PopupWindowPopupViewContainer$OutsideTapListener`(this))
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return mKeyEventConsumer.consumeOrCallSuper(this, event)
    }

    final override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        return mKeyEventPreImeConsumer.consumeOrCallSuper(this, event)
    }

    open fun forceRemeasure() {
        requestLayout()
        // Stores the new height before inflating, so later calls at the same height do not inflate
        // again.
        if (window.mReinflateOnHeightChanges
            && window.mScreenHeight != window.mRootLayoutDimensions.mScreenHeight) {
            window.mScreenHeight = window.mRootLayoutDimensions.mScreenHeight
            window.inflate()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (window.mIsOverlay || window.mIsFullScreen) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val mode = MeasureSpec.getMode(heightMeasureSpec)
            // An UNSPECIFIED height becomes exactly the screen height; a 2000-pixel screen forces
            // 2000 pixels.
            if (mode == MeasureSpec.UNSPECIFIED) {
                super.onMeasure(widthMeasureSpec, getUnspecifiedHeightMeasureSpec())
            } else if (mode == MeasureSpec.AT_MOST) {
                super.onMeasure(widthMeasureSpec, getAtMostHeightMeasureSpec())
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = window.mOnTouchOutsideListener
        if (listener == null) {
            return super.onTouchEvent(event)
        }
        if (mGestureDetector.onTouchEvent(event)) {
            return true
        }
        // Taps that the gesture detector claims never reach this check.
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            (listener.target as PopupWindow).dismiss(true)
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun getAtMostHeightMeasureSpec(): Int {
        // The limit is the screen height minus the window's y offset, so a screen of 2000 with y
        // at 300 gives at most 1700. Null layout params count as y 0.
        val currentY = (layoutParams as WindowManager.LayoutParams?)?.y ?: 0
        return MeasureSpec.makeMeasureSpec(window.mRootLayoutDimensions.mScreenHeight
            - currentY, MeasureSpec.AT_MOST)
    }

    private fun getUnspecifiedHeightMeasureSpec(): Int {
        return MeasureSpec.makeMeasureSpec(window.mRootLayoutDimensions.mScreenHeight,
            MeasureSpec.EXACTLY)
    }

    internal fun superDispatchKeyEvent(value: KeyEvent): Boolean {
        return super.dispatchKeyEvent(value)
    }

    internal fun superDispatchKeyEventPreIme(value: KeyEvent): Boolean {
        return super.dispatchKeyEventPreIme(value)
    }
}
