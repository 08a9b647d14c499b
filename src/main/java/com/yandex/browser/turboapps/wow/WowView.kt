/*
 * Hosts a frame layout that sends all its touch events to an injected controller instead of the
 * default dispatch.
 */
package com.yandex.browser.turboapps.wow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class WowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    interface TouchController {
        fun dispatchTouchEvent(event: MotionEvent): Boolean
    }

    /**
     * Must be assigned before the first touch arrives, because every event is handed to it.
     */
    lateinit var touchController: TouchController

    override fun dispatchTouchEvent(
        ev: MotionEvent,
    ): Boolean {
        return touchController.dispatchTouchEvent(ev)
    }
}
