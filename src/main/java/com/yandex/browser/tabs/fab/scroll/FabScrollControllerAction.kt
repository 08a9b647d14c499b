package com.yandex.browser.tabs.fab.scroll

import J.N
import org.chromium.content_public.browser.WebContents

/**
 * The FAB's scroll, run through the controller's exclusive-input task: kind 1 scrolls down as
 * FabScrollTask does; kind 2 scrolls to the top as the FAB's click does away from the top, then
 * updates the button and hides.
 */
class FabScrollControllerAction(private val controller: FabScrollController, private val kind: Int) :
    Runnable {
    override fun run() {
        if (kind == 1) {
            FabScrollTask(controller).run()
            return
        }
        val webContents: WebContents? = controller.activeWebContents
        if (webContents != null) {
            val nativeEventForwarder: Long = webContents.getEventForwarder().mNativeEventForwarder
            if (nativeEventForwarder != 0L) {
                N.M6lTZ5w8(nativeEventForwarder, 0.0f, 0.0f)
            }
        }
        controller.updateTransmutation()
        controller.hideFab()
    }
}
