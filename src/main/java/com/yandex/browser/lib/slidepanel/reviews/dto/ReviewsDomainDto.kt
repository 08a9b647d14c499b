/*
 * Serializable summary of a domain's reviews: title, rating, counts and two URLs.
 */
package com.yandex.browser.lib.slidepanel.reviews.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ReviewsDomainDto(
    val expireTimestamp: Long?,
    val reqId: String,
    val title: String,
    val rating: Double?,
    val ratingCount: Int,
    val reviewsCount: Int,
    val digestUrl: String,
    val verticalUrl: String,
)
