package com.yandex.browser.singletab

import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.browser.lib.contextsearch.ContextSearchViewProvider
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.smartcam.menu.IMenuItemOffsetCallback
import com.yandex.smartcam.view.SmartCameraBottomSheetCenteringController
import core.divkit.wrap.factory.DivVariablesConfigurator.ScreenVariablesOnAttachStateChangeListener

// Layout change listener shared by several call sites; [kind] selects the behaviour.
class DispatchingLayoutChangeListener(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnLayoutChangeListener {

    /**
     * Each kind expects its own types for target and extra; a mismatch throws ClassCastException.
     * Bounds come in as new and old pairs, which branch 2 compares.
     */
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
        // Any kind not matched below goes to the last branch, which treats target as a View.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as (SearchAppOmniboxView) -> Unit
                callback.invoke(extra as SearchAppOmniboxView)
            }

            // Kind 1 (an iot bottom sheet holder re-applying its behavior's pending state) is created
            // by no file of the tree: its branch is cut.

            2 -> {
                val provider = target as ContextSearchViewProvider
                val imageView = extra as ImageView
                // Only a width change resets the padding. The right padding then equals the image
                // view's current width, which reserves that much room; the other paddings are
                // kept.
                if (right - left != oldRight - oldLeft) {
                    provider.collapsedTextContainer?.apply {
                        setPadding(paddingLeft, paddingTop, imageView.width, paddingBottom)
                    }
                }
            }

            3 -> {
                val controller = target as StandaloneTabActivityTabOffsetsController
                // This runs on every layout pass, not only on size changes. For example, a height
                // of 120 and a top padding of 24 give a margin of 96.
                val tabView = extra as View
                (controller.singleTabLayoutView as SingleTabLayoutView)
                    .setTopMargin(tabView.height - tabView.paddingTop)
            }

            4 -> {
                val controller = target as SmartCameraBottomSheetCenteringController
                // Reading value on the lazy parent creates the CoordinatorLayout if it does not
                // exist yet.
                val o = controller.`bsParent$delegate` as Lazy<*>
                val lambda = extra as IMenuItemOffsetCallback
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

            else -> {
                ScreenVariablesOnAttachStateChangeListener.onViewAttachedToWindowSetDocumentSize(
                    target as View,
                    extra as ScreenVariablesOnAttachStateChangeListener,
                )
            }
        }
    }
}
