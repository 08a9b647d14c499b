/*
 * Serializable review summary: two counts and a rating that may be absent.
 */
package com.yandex.browser.lib.slidepanel.reviews.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewData(
    val reviewsCount: Int,
    val ratingCount: Int,
    val rating: Double?,
)
