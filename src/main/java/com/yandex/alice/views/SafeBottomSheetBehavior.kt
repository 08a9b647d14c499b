/*
 * A bottom sheet behavior that ignores touch events and nested scroll ends until its child has
 * been laid out once. The flag set in onLayoutChild is never reset, so after the first layout
 * every event goes to the base class.
 */
package com.yandex.alice.views

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SafeBottomSheetBehavior : BottomSheetBehavior<View>() {

    private var wasChildrenLayout = false

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Returns true whatever the base call returns, telling the coordinator layout that the
        // child's layout is handled.
        super.onLayoutChild(parent, child, layoutDirection)
        wasChildrenLayout = true
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        return if (wasChildrenLayout) {
            super.onInterceptTouchEvent(parent, child, event)
        } else {
            // Returning false before the first layout leaves the event to the coordinator layout
            // and its other children.
            false
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        if (wasChildrenLayout) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

    override fun onTouchEvent(layout: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        return if (wasChildrenLayout) {
            super.onTouchEvent(layout, child, event)
        } else {
            false
        }
    }
}
