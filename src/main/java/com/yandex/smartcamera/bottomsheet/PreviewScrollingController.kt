package com.yandex.smartcamera.bottomsheet

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcam.tracking.view.TrackingNodesHolder

/**
 * The camera modes' preview scrolling controller (the merged markwon RegistryImpl's role built from
 * the zoom container, the tracking view and the tracking nodes holder). [pending] is the
 * autoscroll behavior that scrolls the zoom container under the bottom sheet.
 */
class PreviewScrollingController(
    zoomContainer: ViewGroup,
    @JvmField val origin: TrackingResultsView,
    @JvmField val plugins: TrackingNodesHolder,
) {
    @JvmField
    val pending: AutoscrollBehavior<*> =
        (zoomContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior as AutoscrollBehavior<*>
}
