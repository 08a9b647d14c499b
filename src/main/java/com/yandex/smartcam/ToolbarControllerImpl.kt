/*
 * Adapts a single view to the toolbar controller interface, fading it in or out.
 */
package com.yandex.smartcam

import android.view.View

import com.yandex.iot.qr.core.showHideWithFade

public class ToolbarControllerImpl(@JvmField public val toolbarView: View) : ToolbarController {
    override fun setToolbarVisibility(visible: Boolean) {
        toolbarView.showHideWithFade(visible)
    }
}
