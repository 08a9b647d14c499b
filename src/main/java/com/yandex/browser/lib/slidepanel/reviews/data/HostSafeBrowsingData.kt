package com.yandex.browser.lib.slidepanel.reviews.data

/** What the safe browsing check found out about a page's host. */
data class HostSafeBrowsingData(
    val host: String?,
    val isReviewsPage: Boolean,
    val isEcomPage: Boolean,
)
