/*
 * Decodes review summary fields, mapping snake_case JSON keys such as theme_rating_count onto
 * shorter Kotlin property names.
 */
package com.yandex.browser.lib.slidepanel.reviews.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable but has no default, so a null value decodes while a missing key fails
 * under default Json settings.
 */
@Serializable
internal data class ReviewResponseData(
    @SerialName("req_id")
    val reqId: String?,
    val title: String?,
    @SerialName("theme_rating")
    val rating: Double?,
    @SerialName("theme_rating_count")
    val ratingCount: Int?,
    @SerialName("theme_reviews_count")
    val reviewsCount: Int?,
    @SerialName("theme_digest_url")
    val digestUrl: String?,
    @SerialName("theme_vertical_url")
    val verticalUrl: String?,
)
