/*
 * Builds the bottom sheet itself: a coordinator layout holding one full-size frame that carries
 * BarrierBottomSheetBehavior. The frame's top padding is a transparent area that hides the sheet
 * when tapped. Inside it, a frame draws the sheet background and holds a ClipLayout with square
 * bottom corners, which holds the iot container and innerUi. The padding and the behavior's
 * barrier both start from fixed dp values, and each grows by the top inset whenever
 * insetsStateFlow emits, with null insets counted as 0. Because the barrier is 12dp larger than
 * the padding, drags start from the padding plus the top 12dp of the sheet.
 */
package com.yandex.iot.ui.presentation.bottomsheet

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.camera.core.LoggerApp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evraro.size.metrics
import com.galraro.visum.coordinatorLayout
import com.galraro.visum.frameLayout
import com.galraro.visum.include
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.iot.interfaces.IotUiSettings
import com.yandex.iot.ui.presentation.InnerIotFragmentUi
import com.yandex.iot.ui.presentation.`IotFragmentUi$Companion`
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

class IotBottomsheetUi(
    activity: Activity,
    private val uiCoroutineScope: UiCoroutineScope,
    val innerUi: InnerIotFragmentUi,
    private val settings: IotUiSettings,
    private val insetsWrapper: InsetsWrapper
) : LayoutUi(activity, 0) {

    private val density = metrics.density
    /**
     * Converted to pixels with the display density; for example, 57 × 3 gives 171 px.
     */
    private val defaultBarrierSize = (57 * density).toInt()
    private val defaultTopPadding = (45 * density).toInt()
    val sheetBehavior = BarrierBottomSheetBehavior<View>(activity, null).apply {
        // Together with isHideable, this makes a downward drag go from expanded straight to hidden
        // without a collapsed stop.
        skipCollapsed = true
        isHideable = true
        state = BottomSheetBehavior.STATE_EXPANDED
        barrierPosition = BarrierPosition.TOP
        barrierSize = defaultBarrierSize
        // Keeps the barrier below the top inset for as long as uiCoroutineScope keeps collecting.
        uiCoroutineScope.launch {
            insetsWrapper.insetsStateFlow.collect {
                barrierSize = defaultBarrierSize + (it?.top ?: 0)
            }
        }
        isFitToContents = true
    }

    override fun layout(builder: ViewBuilder) = builder.coordinatorLayout {
        frameLayout {
            // Applies the padding before insets are first emitted; the collector below replaces it
            // with the inset-adjusted value.
            setPadding(paddingLeft, defaultTopPadding, paddingRight, paddingBottom)
            uiCoroutineScope.launch {
                insetsWrapper.insetsStateFlow.collect {
                    setPadding(
                        paddingLeft,
                        defaultTopPadding + (it?.top ?: 0),
                        paddingRight,
                        paddingBottom
                    )
                }
            }

            // A tap on the transparent padding closes the sheet: hiding it fires the close
            // callback that BottomsheetIotFragmentUi installs.
            LoggerApp.onClick(this) { sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN }
            // This frame paints the sheet background, and the ClipLayout inside trims content to
            // the rounded top corners from iot_bottomsheet_radius.
            frameLayout {
                setBackgroundResource(R.drawable.iot_bottomsheet_background)
                val clipLayout = ClipLayout(ctx, 0, 0)
                addToParent(clipLayout)
                clipLayout.apply {
                    clipRadius = context.resources.getDimensionPixelSize(R.dimen.iot_bottomsheet_radius)
                    isNailed = true
                    // The container frame is added before innerUi, so innerUi is drawn over it.
                    frameLayout(id = `IotFragmentUi$Companion`.iotContainer) {
                        layoutParams = generateLayoutParams(MATCH_PARENT, MATCH_PARENT)
                    }
                    include(innerUi)
                    // Replaces innerUi's layout params with FrameLayout params from ClipLayout's
                    // delegate so that it fills the ClipLayout.
                    innerUi.root.layoutParams = delegate.generateLayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
            }
        }.layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            // Attaching the behavior here makes this outer frame the draggable sheet.
            behavior = sheetBehavior
        }
    }
}
