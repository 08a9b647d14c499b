package com.yandex.browser.lib.slidepanel.details.bottomsheet

import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.lib.slidepanel.details.TriggerReason

/**
 * The bottom sheet's tap role: collapses the sheet on a tap above it or outside its container.
 * Moved, body unchanged, out of androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2 (kind 21).
 */
class `BottomSheetStateController$CollapseOnOutsideTap`(private val controller: BottomSheetStateController) : Function2<Float, Float, Unit> {
    override fun invoke(x: Float, y: Float) {
        // The sheet collapses when the touch is above `mScaleFactor` or outside the
        // container's hit rect. Coordinates are truncated to Int, so 10.9 is tested as 10.
        if (y < controller.viewTranslationController.mScaleFactor
            || !ViewUtils.checkHitRectWithOffset(controller.containerView, x.toInt(), y.toInt())
        ) {
            controller.smoothCollapse(TriggerReason.USER_REQUEST)
        }
    }
}
