/*
 * Reports scroll start and finish, which SnowfallController uses to clear snow or schedule it.
 */
package com.yandex.browser.ntp.snowfall

interface SnowfallScrollObserver {
    fun onScrollStart()
    fun onScrollFinished()
}
