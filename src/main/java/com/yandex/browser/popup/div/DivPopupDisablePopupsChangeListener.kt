/*
 * Passes a disable-popups change to one of three owners chosen by classId, always unregistering
 * itself from that owner's DisablePopupsHelper before acting. Id 0 hides a DivPopup with the
 * message, id 1 removes an OverlayWindowWelcomePopup, and any other id cancels all popups of a
 * DeferredShowPopupManager.
 */
package com.yandex.browser.popup.div

import com.yandex.browser.overlaywindow.OverlayWindowWelcomePopup
import com.yandex.browser.popup.DeferredShowPopupManager
import com.yandex.ioc.ActivityDestroy

class DivPopupDisablePopupsChangeListener(
    val owner: ActivityDestroy,
    val classId: Int
) {
    fun onChange(message: String) {
        when (classId) {
            0 -> {
                // The owner must match the classId, or this cast throws.
                val popup = owner as DivPopup
                popup.disablePopupsHelper.removeObserver(this)
                popup.hide(message)
            }
            1 -> {
                val popup = owner as OverlayWindowWelcomePopup
                popup.mDisablePopupsHelper.removeObserver(this)
                popup.viewControllerLazy.removePopup()
            }
            else -> {
                val manager = owner as DeferredShowPopupManager
                manager.mDisablePopupsHelper.removeObserver(this)
                manager.cancelAllPopups(message)
            }
        }
    }
}
