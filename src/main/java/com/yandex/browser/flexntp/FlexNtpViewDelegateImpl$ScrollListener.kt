package com.yandex.browser.flexntp

import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.ntp.snowfall.SnowfallControllerObserver
import com.yandex.browser.ntp.snowfall.SnowfallNtpScrollTrackerImpl

/**
 * The NTP document's scroll listener: melts the snowfall drifts. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 4).
 */
class `FlexNtpViewDelegateImpl$ScrollListener`(
    private val onVisibleRangeChanged: FlexNtpViewDelegateImpl,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val snowfallNtpScrollTrackerImpl =
            onVisibleRangeChanged.snowfallNtpScrollTracker.value
                as SnowfallNtpScrollTrackerImpl?
        if (snowfallNtpScrollTrackerImpl != null) {
            // Every scroll event melts each observer's drift and restarts its delayed
            // fall.
            for (observer in snowfallNtpScrollTrackerImpl.observable.observers as Iterable<*>) {
                val snowfallController = (observer as SnowfallControllerObserver).controller
                val snowfallView = snowfallController.snowfallView
                if (snowfallView != null) {
                    snowfallView.meltSnowDrift()
                }
                snowfallController.startFallingDelayed()
            }
        }
    }
}
