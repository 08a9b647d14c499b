package com.yandex.div.core.view2.divs.widgets

import android.view.MotionEvent
import android.view.View

/** Keeps the parent from taking over a gesture that starts on the widget; never intercepts itself. */
object ParentScrollRestrictor : OnInterceptTouchEventListener {
    override fun onInterceptTouchEvent(target: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            target.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
