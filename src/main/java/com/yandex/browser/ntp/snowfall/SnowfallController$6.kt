package com.yandex.browser.ntp.snowfall

/**
 * The controller's pull-to-refresh observer: snow is dropped while pull to refresh is active.
 * When it ends, falling is rescheduled, but only if still allowed. MordaRefreshedObserver reaches
 * the controller through [this$0].
 */
class `SnowfallController$6`(@JvmField val `this$0`: SnowfallController) : SnowfallPtrObserver {
    override fun onSwipeToRefreshActiveChanged(active: Boolean) {
        when {
            active -> `this$0`.clear()
            `this$0`.isSnowfallAllowed() -> `this$0`.startFallingDelayed()
        }
    }
}
