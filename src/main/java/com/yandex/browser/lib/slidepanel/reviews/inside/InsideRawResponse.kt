/*
 * Serializable raw response with expiry, optional body bytes and headers.
 */
package com.yandex.browser.lib.slidepanel.reviews.inside

import kotlinx.serialization.Serializable

@Serializable
data class InsideRawResponse(
    val expireTimestamp: Long,
    val rawBody: ByteArray?,
    val headers: Map<String, String>
)
