package com.yandex.smartcam.view

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps the centering controller's bottom inset (moved unchanged from the merged
 * XFlagsModuleLambda0's kind 4).
 */
class CenteringInsetsListener(
    val controller: SmartCameraBottomSheetCenteringController,
) : (View, WindowInsetsCompat, Insets, Insets) -> Unit {

    override fun invoke(view: View, insetsCompat: WindowInsetsCompat, padding: Insets, margin: Insets) {
        controller.insetBottom = insetsCompat.getInsets(519).bottom
    }
}
