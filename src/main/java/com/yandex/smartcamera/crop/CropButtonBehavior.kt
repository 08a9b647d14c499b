/*
 * A CoordinatorLayout behavior that shows the crop floating action button only while it is enabled
 * and the bottom sheet it depends on is half-expanded. On the first onBottomSheetChanged call it
 * keeps a weak reference to its child and searches that child for a FloatingActionButton.
 * Visibility is then updated when the sheet initializes and on each state change. If the child is
 * a container around the FAB, the container is shown before the FAB animates in, and set to GONE
 * only after the FAB's hide animation finishes.
 */
package com.yandex.smartcamera.crop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.smartcamera.bottomsheet.behavior.BottomSheetDependantBehavior
import java.lang.ref.WeakReference

class CropButtonBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetDependantBehavior<V>(context, attrs) {

    private var fabRef: WeakReference<FloatingActionButton>? = null
    internal var isEnabled = false

    companion object {
        /**
         * Searches depth-first in child order and returns the first FloatingActionButton found. It
         * returns null for a null view, or for a non-group view that is not a FAB.
         */
        internal fun findFab(view: View?): FloatingActionButton? {
            if (view is FloatingActionButton) {
                return view
            }
            var fab: FloatingActionButton? = null
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child: View = view.getChildAt(i)
                    fab = findFab(child)
                    if (fab != null) {
                        break
                    }
                }
            }
            return fab
        }
    }

    /**
     * Runs when the FAB's hide animation ends, so a wrapping container disappears only after the
     * FAB has animated out.
     */
    private val fabVisibilityChangeListener = object : FloatingActionButton.OnVisibilityChangedListener() {
        override fun onHidden(fab: FloatingActionButton) {
            if (fab != viewRef?.get()) {
                viewRef?.get()?.apply {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Two cases: if the child wraps the FAB, the container's visibility is toggled around the FAB
     * animation. If the child is the FAB, only show() or hide() is called.
     */
    private fun setButtonVisible(isVisible: Boolean) {
        val child = viewRef?.get()
        val fab = fabRef?.get()

        if (child != fab) {
            if (isVisible) {
                child?.apply {
                    visibility = View.VISIBLE
                    // Posting defers show() until the container's visibility change has been
                    // handled on the view's queue.
                    post { fab?.show() }
                }
            } else {
                fab?.hide(fabVisibilityChangeListener)
            }
        } else {
            if (isVisible) {
                fab?.show()
            } else {
                fab?.hide()
            }
        }
    }

    /**
     * Does nothing until both the child and the FAB are captured. Disabled means hidden. States
     * not listed, such as dragging or settling, leave the current visibility as it is.
     */
    internal fun updateButtonVisibility(isEnabled: Boolean) {
        if (viewRef?.get() != null && fabRef?.get() != null) {
            bsBehavior?.let { behavior ->
                if (!isEnabled) {
                    setButtonVisible(false)
                } else {
                    when (behavior.state) {
                        BottomSheetBehavior.STATE_EXPANDED,
                        BottomSheetBehavior.STATE_COLLAPSED,
                        BottomSheetBehavior.STATE_HIDDEN -> setButtonVisible(false)

                        BottomSheetBehavior.STATE_HALF_EXPANDED -> setButtonVisible(true)
                    }
                }
            }
        }
    }

    override fun onBottomSheetChanged(
        parent: CoordinatorLayout,
        child: V,
        dependency: View,
        behavior: BottomSheetBehavior<*>
    ): Boolean {
        // Only the first call captures the child and FAB; later calls change nothing. Returning
        // false tells CoordinatorLayout that the child's size and position were not changed.
        if (viewRef == null) {
            viewRef = WeakReference(child)

            findFab(viewRef?.get())?.run {
                fabRef = WeakReference(this)
                updateButtonVisibility(this@CropButtonBehavior.isEnabled)
            }
        }
        return false
    }

    override fun onBottomSheetInitialized() {
        updateButtonVisibility(isEnabled)
    }

    override fun onBottomSheetStateChanged(
        parent: CoordinatorLayout,
        child: View,
        behavior: BottomSheetBehavior<*>,
        state: Int
    ) {
        // While disabled, state changes are ignored; hiding when disabled goes through
        // updateButtonVisibility(false).
        if (isEnabled) {
            when (state) {
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN -> setButtonVisible(false)

                BottomSheetBehavior.STATE_HALF_EXPANDED -> setButtonVisible(true)
            }
        }
    }
}
