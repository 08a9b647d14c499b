/*
 * Filters which gestures the sheet may take over. On ACTION_DOWN the touch is checked against the
 * edge strip; if it lies outside, false is returned without calling the base behavior, so the
 * sheet does not claim that down. Every later event of the gesture, and any down inside the strip,
 * goes to the base BottomSheetBehavior.
 */
package com.yandex.iot.ui.presentation.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

// боттомшит перехватывает касание, только если оно началось в полосе шириной barrierSize у края barrierPosition
class BarrierBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    var barrierPosition = BarrierPosition.TOP
    /**
     * Width in pixels of the strip, measured inward from the chosen edge; with the default 0 and
     * TOP, any down below y = 0 is refused.
     */
    var barrierSize = 0

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            when (barrierPosition) {
                // Coordinates are compared with the parent's size; for example, with TOP and
                // barrierSize 171, a down at y = 100 reaches super and one at y = 200 is refused.
                BarrierPosition.TOP -> if (event.y > barrierSize) return false
                BarrierPosition.RIGHT -> if (event.x < parent.width - barrierSize) return false
                BarrierPosition.BOTTOM -> if (event.y < parent.height - barrierSize) return false
                BarrierPosition.LEFT -> if (event.x > barrierSize) return false
            }
        }
        // Move, up and cancel events skip the strip check and always reach the base behavior.
        return super.onInterceptTouchEvent(parent, child, event)
    }

}

enum class BarrierPosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
