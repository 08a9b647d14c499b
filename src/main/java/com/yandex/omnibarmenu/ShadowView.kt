/*
 * A plain View that lets touch events through until enabledTouch is turned on.
 */
package com.yandex.omnibarmenu

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ShadowView @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null) : View(context, attr) {

    var enabledTouch = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so it passes to the views beneath or to the
        // parent.
        return if (!enabledTouch) false else super.onTouchEvent(event)
    }
}
