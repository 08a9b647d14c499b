// Stand-in for the e-book engine's touch listener of its text view: the usual gesture callbacks,
// and onMissingEvent for a touch event the gesture detector reports to no callback.
package org.zenvovel.widget

import android.view.GestureDetector
import android.view.MotionEvent

abstract class GestureListener : GestureDetector.SimpleOnGestureListener() {
    open fun onMissingEvent(e: MotionEvent) {}
}
