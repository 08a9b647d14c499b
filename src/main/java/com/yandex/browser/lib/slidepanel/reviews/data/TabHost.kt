package com.yandex.browser.lib.slidepanel.reviews.data

/**
 * Pair of tabId and Active host
 */
internal data class TabHost(
    val tabId: String,
    val host: String?,
)
