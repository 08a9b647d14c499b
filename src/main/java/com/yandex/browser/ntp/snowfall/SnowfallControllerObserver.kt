package com.yandex.browser.ntp.snowfall

/**
 * The controller's scroll observer: a scroll start drops the snow when it is no longer allowed,
 * a scroll end reschedules falling when it is. OnScrollListener reaches the controller through
 * [controller].
 */
class SnowfallControllerObserver(val controller: SnowfallController) : SnowfallScrollObserver {
    override fun onScrollStart() {
        if (!controller.isSnowfallAllowed()) {
            controller.clear()
        }
    }

    override fun onScrollFinished() {
        if (controller.isSnowfallAllowed()) {
            controller.startFallingDelayed()
        }
    }
}
