package com.yandex.browser.onboarding

import com.yandex.browser.popup.`DeferredShowPopup$StatusCallback`

/**
 * Stores the deferred popup's status on its wrapper and shows the popup once a requested show
 * meets status 1. Moved, body unchanged, out of com.yandex.browser.newfavorites.WebViewLambda5
 * (id 12).
 */
class `PopupWrapper$StatusCallback`(@JvmField val target: Any?) : `DeferredShowPopup$StatusCallback` {
    override fun onDeferredStatusObtained(status: Int) {
        val popupWrapper: PopupWrapper = this.target as PopupWrapper
        popupWrapper.popupStatus = status
        // The status is always stored. The popup is shown only if a show was requested and the
        // status is 1. Otherwise it stays pending until a later call.
        if (popupWrapper.showWhenReady && status == 1) {
            popupWrapper.deferredShowPopup.show()
            popupWrapper.onShow.invoke()
        }
    }
}
