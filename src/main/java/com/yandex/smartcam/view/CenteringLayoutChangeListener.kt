package com.yandex.smartcam.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.smartcam.menu.IMenuItemOffsetCallback

/**
 * Re-centres a registered view on each of its layouts (moved unchanged from the merged
 * DispatchingLayoutChangeListener's kind 4): the sheet's current top offset goes to [lambda].
 */
class CenteringLayoutChangeListener(
    val controller: SmartCameraBottomSheetCenteringController,
    val lambda: IMenuItemOffsetCallback,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Reading value on the lazy parent creates the CoordinatorLayout if it does not
        // exist yet.
        val o = controller.`bsParent$delegate` as Lazy<*>
        val offset = when (controller.bsBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (controller.bsBehavior.isFitToContents) {
                    // The offset is parent height minus sheet height, clamped at 0. A
                    // parent of 2000 and a sheet of 1400 give 600; a sheet of 2100 gives
                    // 0.
                    Math.max(
                        0,
                        (o.value as CoordinatorLayout).height - controller.bsView.height,
                    )
                } else {
                    controller.bsBehavior.expandedOffset
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                controller.calcCollapsedOffset()
            }

            // The offset is (1 - ratio) × parent height, truncated. A ratio of 0.5 with a
            // height of 2000 gives 1000.
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                ((1 - controller.bsBehavior.halfExpandedRatio) *
                        (o.value as CoordinatorLayout).height).toInt()
            }

            else -> {
                // Dragging, settling, hidden and any other state report an offset of 0.
                0
            }
        }
        lambda.invoke(offset)
    }
}
