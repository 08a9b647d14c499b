/*
 * Scrolls the child so that a chosen point (centerPoint, measured from the child's top) lands
 * either just above the sibling sheet or midway between the layout top and the sheet's visible
 * edge. updateCentering computes the shift and passes it to scrollBy. scrollBy clamps it with
 * ScrollingBehavior's range and then either offsets the child at once or animates through
 * scrollTo. Sheet movement triggers centering through onBottomSheetChanged, and a user drag of the
 * sheet clears centerPoint so the pending centering stops.
 */
package com.yandex.smartcamera.bottomsheet.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.yazeka.R
import java.lang.ref.WeakReference

class AutoscrollBehavior<V : ViewGroup>(
    context: Context, attrs: AttributeSet?
) : ScrollingBehavior<V>(context, attrs) {

    /**
     * Gap kept between the centered point and the sheet top in hovering mode.
     */
    val bottomSheetScrollTargetOffset: Int =
        context.resources.getDimensionPixelSize(R.dimen.smartcamera_autoscroll_behavior_bottom_sheet_offset)

    /**
     * Either CENTERING_TYPE_HOVERING or CENTERING_TYPE_ALWAYS; any value other than hovering uses
     * the midpoint anchor in updateCentering.
     */
    var centeringType: Int = 0
    var centerPoint: Int? = null

    override fun onLayoutChild(
        layout: CoordinatorLayout,
        child: V,
        layoutDirection: Int
    ): Boolean {
        // Super re-lays out the child but restores its previous top, so an existing scroll offset
        // survives layout; the view is then remembered for later scrolls.
        super.onLayoutChild(layout, child, layoutDirection)
        if (viewRef == null) {
            viewRef = WeakReference(child)
        }
        return true
    }

    fun scrollBy(dy: Int, withAnimation: Boolean) {
        if (!scrollingEnabled) return
        viewRef?.get()?.let { child ->
            val newTop = clampVerticalScrollRange(child.top + dy, child)
            if (withAnimation) {
                // scrollTo clamps again with the viewport bounds and settles through the drag
                // helper, so nothing moves until a touch has created that helper.
                scrollTo(newTop, false)
            } else {
                ViewCompat.offsetTopAndBottom(child, newTop - child.top)
            }
        }
    }

    fun updateCentering(withAnimation: Boolean): Boolean {
        if (!scrollingEnabled) return false
        val view: View? = viewRef?.get()
        val targetPoint: Int = centerPoint ?: 0
        var result = false
        bottomSheet?.get()?.let { bottomSheet ->
            val halfHeight = (bsBehavior?.halfExpandedRatio?.let { it * bottomSheet.height } ?: 0f).toInt()
            if (centerPoint != null || view != null) {
                val disallowedCenteringZone = targetPoint > bottomSheet.height - halfHeight
                val isExpandedMuchHigherHalfExpanded = (bottomSheet.height - bottomSheet.top) < halfHeight
                // Centering needs a point and then either ALWAYS mode, or the point lying below
                // the half-expanded line while the sheet's height minus its top is under
                // halfHeight.
                val shouldCenter =
                    centerPoint != null && (disallowedCenteringZone && isExpandedMuchHigherHalfExpanded || centeringType == CENTERING_TYPE_ALWAYS)
                val currentTop = view?.top ?: 0
                if (shouldCenter) {
                    // Maps the point onto the anchor: point 1500, top 0, sheet top 1200 and offset
                    // 100 give anchor 1100 and dy 400, so the child scrolls up by 400 before
                    // clamping.
                    val dy = targetPoint + currentTop - if (centeringType == CENTERING_TYPE_HOVERING) {
                        bottomSheet.top - bottomSheetScrollTargetOffset
                    } else {
                        (bottomSheet.top + bottomSheetVisibleBoundTopOffset) / 2
                    }
                    result = true
                    scrollBy(-dy, withAnimation)
                } else if (view != null) {
                    val newTop = clampVerticalScrollRange(view.top, view)
                    if (newTop != view.top) {
                        scrollBy(view.top - newTop, false)
                    }
                }
            }
        }
        // True only when a centering scroll was requested.
        return result
    }

    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        // Resets without calling super, dropping the view and any pending point when the behavior
        // is attached to new params.
        viewRef = null
        centerPoint = null
    }

    override fun onDetachedFromLayoutParams() {
        viewRef = null
        centerPoint = null
    }

    override fun onBottomSheetStateChanged(
        layout: CoordinatorLayout,
        dependency: View,
        behavior: BottomSheetBehavior<*>,
        newState: Int
    ) {
        super.onBottomSheetStateChanged(layout, dependency, behavior, newState)
        // A user drag of the sheet cancels centering, so later sheet moves do not fight the
        // gesture.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            centerPoint = null
        }
    }

    override fun onBottomSheetChanged(
        layout: CoordinatorLayout,
        child: V,
        dependency: View,
        behavior: BottomSheetBehavior<*>
    ): Boolean {
        // Because of ||, centering only runs when the parent chain reports no change for this
        // move.
        return super.onBottomSheetChanged(layout, child, dependency, behavior) || updateCentering(false)
    }

    companion object {
        const val CENTERING_TYPE_HOVERING = 0

        const val CENTERING_TYPE_ALWAYS = 1
    }
}
