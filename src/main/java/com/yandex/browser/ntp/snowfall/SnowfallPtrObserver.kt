/*
 * Reports pull-to-refresh changes, which SnowfallController uses to clear or resume snow.
 */
package com.yandex.browser.ntp.snowfall

interface SnowfallPtrObserver {
    fun onSwipeToRefreshActiveChanged(active: Boolean)
}
