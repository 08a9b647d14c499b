package com.yandex.browser.popup.balloon

import com.yandex.browser.popup.balloon.tooltip.TooltipViewController

import ru.rustore.sdk.appupdate.NotificationBarController

/**
 * Hides the shown tooltip once its show duration has passed.
 * Moved, body unchanged, out of PopupWindow$$ExternalSyntheticLambda2 (kind 7).
 */
class `LayoutChangeListener$HideTooltipRunnable`(private val target: Any) : Runnable {
    override fun run() {
        val target = target as NotificationBarController
        (target.seventh as TooltipViewController?)?.hide()
    }
}
