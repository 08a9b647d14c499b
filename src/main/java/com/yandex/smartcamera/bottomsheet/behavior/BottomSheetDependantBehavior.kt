/*
 * A CoordinatorLayout behavior base that makes its child depend on any sibling whose layout params
 * carry a BottomSheetBehavior, and passes that sheet's changes to overridable hooks. On the first
 * dependent-view change it stores the sheet and its behavior, registers a state callback and calls
 * onBottomSheetInitialized. After that, each change goes to onBottomSheetChanged and each state
 * change goes to onBottomSheetStateChanged. The base hooks do nothing and report no change.
 */
package com.yandex.smartcamera.bottomsheet.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

open class BottomSheetDependantBehavior<V : View>(
    context: Context, attrs: AttributeSet?
) : CoordinatorLayout.Behavior<V>() {

    /**
     * Null until the first bottom-sheet change is seen; its null check guards the one-time setup
     * in onDependentViewChanged.
     */
    @JvmField var bottomSheet: WeakReference<View>? = null

    @JvmField var bsBehavior: BottomSheetBehavior<*>? = null

    @JvmField var viewRef: WeakReference<View>? = null

    final override fun layoutDependsOn(
        layout: CoordinatorLayout, child: V, dependency: View
    ): Boolean {
        val layoutParams = dependency.layoutParams
        return if (layoutParams is CoordinatorLayout.LayoutParams) {
            layoutParams.behavior is BottomSheetBehavior<*>
        } else {
            false
        }
    }

    final override fun onDependentViewChanged(
        layout: CoordinatorLayout, child: V, dependency: View
    ): Boolean {
        val layoutParams = dependency.layoutParams
        if (layoutParams is CoordinatorLayout.LayoutParams) {
            val behavior = layoutParams.behavior
            if (behavior is BottomSheetBehavior<*>) {
                // Setup runs only while bottomSheet is null, so the callback is added once rather
                // than on every movement of the sheet.
                if (bottomSheet == null) {
                    bsBehavior = behavior
                    bottomSheet = WeakReference(dependency)
                    bsBehavior?.addBottomSheetCallback(BottomSheetStateCallback(layout, behavior))
                    onBottomSheetInitialized()
                }
                // The hook's result is returned to CoordinatorLayout, where true means the child's
                // size or position was changed.
                return onBottomSheetChanged(layout, child, dependency, behavior)
            }
        }
        return false
    }

    override fun onLayoutChild(layout: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Keeps the first child laid out, and returning false leaves the actual layout to
        // CoordinatorLayout's default handling.
        if (viewRef == null) {
            viewRef = WeakReference(child)
        }
        return false
    }

    open fun onBottomSheetStateChanged(
        layout: CoordinatorLayout,
        dependency: View,
        behavior: BottomSheetBehavior<*>,
        newState: Int
    ) {
    }

    open fun onBottomSheetInitialized() {}

    open fun onBottomSheetChanged(
        layout: CoordinatorLayout,
        child: V,
        dependency: View,
        behavior: BottomSheetBehavior<*>
    ): Boolean {
        return false
    }

    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        // Clearing the reference lets the next onLayoutChild capture the child again once these
        // params are in use.
        viewRef = null
    }

    override fun onDetachedFromLayoutParams() {
        viewRef = null
    }

    /**
     * An inner class, so state changes can reach the enclosing behavior's hook; slide offsets are
     * ignored.
     */
    private inner class BottomSheetStateCallback(
        private val layout: CoordinatorLayout,
        private val behavior: BottomSheetBehavior<*>
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            onBottomSheetStateChanged(layout, bottomSheet, behavior, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
