/*
 * Serializable review data for a host, together with its request id, title and two URLs.
 */
package com.yandex.browser.lib.slidepanel.reviews.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewMetadata(
    val reviewData: ReviewData,
    val reqId: String,
    val title: String,
    val digestUrl: String,
    val verticalUrl: String,
)
