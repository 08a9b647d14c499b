package com.yandex.smartcam.view

import android.view.View

/**
 * Drops every registered view when the sheet container leaves the window (moved unchanged from the
 * merged SystemBarViewAttachListener's kind 20, which acts only on detach).
 */
class CenteringDetachListener(
    val controller: SmartCameraBottomSheetCenteringController,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        val listeners = controller.listeners
        // Every registered view is detached, then the map is emptied, so a later attach
        // starts with no entries.
        for (view2 in listeners.keys) {
            controller.detachCenteringInternal(view2)
        }
        listeners.clear()
    }
}
