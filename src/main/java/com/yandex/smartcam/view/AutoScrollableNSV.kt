package com.yandex.smartcam.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * [AutoScrollableNSV] is a [NestedScrollView]
 * which automatically scrolls itself down to the bottom of its content
 * until the user touches it.
 */
public class AutoScrollableNSV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {
    /**
     * Set to TRUE when user first interaction is intercepted
     */
    private var touched: Boolean = false

    /**
     * Set to TRUE when first scroll(down) is scheduled
     */
    private var scrolledOnce: Boolean = false

    /**
     * Set to TRUE when we are currently waiting to scroll down because we
     * didn't reach the view bounds
     */
    private var waitingToScroll: Boolean = false

    private val scrollHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    init {
        // Each layout change that leaves content below the viewport schedules one scroll to the
        // bottom. This stops once the user has touched the view. waitingToScroll keeps repeated
        // layout passes from re-posting until the pending scroll has run.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (!touched && !waitingToScroll &&
                canScrollVertically(SCROLL_DOWN)
            ) {
                waitingToScroll = true
                scrolledOnce = true
                scrollHandler.removeCallbacksAndMessages(null)
                // The 100 ms delay lets layout settle before fullScroll measures the content.
                scrollHandler.postDelayed({
                    fullScroll(FOCUS_DOWN)
                    waitingToScroll = false
                }, SCROLL_DELAY)
            }
        }
    }

    /**
     * Intercepting (not consuming) user interactions to detect
     * when user-controlled scroll occurs
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Touches before the first scheduled scroll do not stop auto-scrolling. Only a touch after
        // scrolledOnce cancels the pending scroll for good.
        if (!touched && scrolledOnce) {
            touched = true
            scrollHandler.removeCallbacksAndMessages(null)
            waitingToScroll = false
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Resetting initial build state to perform scrolling to the bottom again
     */
    public fun reset() {
        // Clears every flag and any pending scroll, so the next layout change schedules again.
        scrolledOnce = false
        touched = false
        scrollHandler.removeCallbacksAndMessages(null)
        waitingToScroll = false
    }

    private companion object {
        /**
         * A positive direction for canScrollVertically means down.
         */
        const val SCROLL_DOWN: Int = 1
        const val SCROLL_DELAY: Long = 100L
    }
}
