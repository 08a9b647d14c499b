package com.yandex.browser.omnibar.bars.address.phone

import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController

/**
 * Stores the tray's new shown elements on its controller and tells the controller's listeners,
 * before the tray view's next draw (TitlePositionChangerBase$TrayObserver schedules it). Moved,
 * body unchanged, out of PopupWindow$2$$ExternalSyntheticLambda0 (kind 16).
 */
class `TitlePositionChangerBase$ShownElementsRunnable`(val first: Any?, val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val observer = first as `TitlePositionChangerBase$TrayObserver`
        val controller = observer.outer as OmnibarTrayIconsController
        // The list is assigned before any listener is told, so listeners read the new
        // elements.
        controller.mShownElements = second as List<Nothing>?
        for (listener in controller.mListeners) {
            listener.onElementsUpdated()
        }
    }
}
