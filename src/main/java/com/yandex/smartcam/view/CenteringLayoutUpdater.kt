package com.yandex.smartcam.view

import android.graphics.Rect
import android.view.View

/**
 * The centering controller's layout updater (moved unchanged from the merged MenuItemMultiBinder's
 * kind 22): given the bottom sheet's top offset, it centres [view] in the visible part of the sheet.
 */
class CenteringLayoutUpdater(
    private val view: View,
    private val rect: Rect,
    private val controller: SmartCameraBottomSheetCenteringController,
) : (Int) -> Any? {
    // The rect is reused between calls. It is filled in view coordinates and must be
    // converted to container-frame coordinates before centering.
    override fun invoke(height: Int): Any? {
        view.getDrawingRect(rect)
        controller.container.containerFrame.offsetDescendantRectToMyCoords(view, rect)
        controller.centerView(view, height, rect.top)
        return Unit
    }
}
