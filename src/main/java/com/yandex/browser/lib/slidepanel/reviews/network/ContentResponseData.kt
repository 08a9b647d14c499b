/*
 * Decodes a JSON object whose "content" key holds the review fields as ReviewResponseData.
 */
package com.yandex.browser.lib.slidepanel.reviews.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ContentResponseData(
    @SerialName("content")
    val reviewResponseData: ReviewResponseData
)
