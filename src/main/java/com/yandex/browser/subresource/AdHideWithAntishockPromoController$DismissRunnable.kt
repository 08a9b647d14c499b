package com.yandex.browser.subresource

import org.chromium.components.infobars.InfoBar

/**
 * Dismisses [AdHideWithAntishockPromoController]'s info bar.
 * Moved out of MainRootRunnable (kind 25).
 */
class `AdHideWithAntishockPromoController$DismissRunnable`(private val target: AdHideWithAntishockPromoController) : Runnable {
    override fun run() {
        val infoBar: InfoBar? = (target as AdHideWithAntishockPromoController)
            .mInfoBar
        // With no info bar shown there is nothing to dismiss.
        if (infoBar != null) {
            infoBar.dismissJavaOnlyInfoBar()
            return
        }
        return
    }
}
