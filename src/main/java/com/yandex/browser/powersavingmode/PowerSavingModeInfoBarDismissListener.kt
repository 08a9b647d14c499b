package com.yandex.browser.powersavingmode

import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.popup.`PopupWindow$$ExternalSyntheticLambda0`
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Dismiss`

/**
 * The power-saving info bar's own dismiss listener: [text] holds the outer dismiss listener, [count]
 * the pressed button and [position] the checkbox state.
 */
class PowerSavingModeInfoBarDismissListener(@JvmField var text: Any?) : `InfoBarListeners$Dismiss` {
    @JvmField var count: Int = 2
    @JvmField var position: Int = 0

    override fun onInfoBarDismissed(infoBar: InfoBar) {
        val result = text as `PopupWindow$$ExternalSyntheticLambda0`
        val i = count
        val option = position
        val controller = result.`f$0` as PowerSavingModeInfoBarController

        // The listener is taken and then cleared, so any later dismissal returns early.
        val listener: `PipVideoOverlayHolderImpl$1` = controller.mResultListener ?: return
        val modeController = listener.`this$0` as PowerSavingModeController
        controller.mResultListener = null

        // count picks the branch. The lambda constructor sets count to 2 and position to 0.
        when (i) {
            0, 2 -> {
                if (option == 0) {
                    modeController.updateInfoBarType(1)
                } else if (option == 1) {
                    modeController.updateInfoBarType(2)
                }
            }
            1 -> {
                // Only runs when isEnabledByConstraints returns null. Otherwise this dismissal
                // changes nothing.
                if (modeController.isEnabledByConstraints() == null) {
                    modeController.mDisabledForSession = true
                    modeController.setEnabled(false)
                    if (option == 0) {
                        modeController.updateInfoBarType(1)
                    } else if (option == 1) {
                        modeController.updateInfoBarType(2)
                        // Option 1 also resets the stored threshold to 0.
                        modeController.mThresholdPreference.store(0)
                    }
                }
            }
        }
    }
}
