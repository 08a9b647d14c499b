package com.yandex.browser.turboapps.wow

/**
 * The compositor as the WOW view sees it: asks it for a new frame.
 */
interface CompositorApi {
    fun requestUpdate()
}
