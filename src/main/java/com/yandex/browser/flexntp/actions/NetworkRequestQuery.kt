/*
 * Serializable record of a URL, with an optional body and optional extra headers.
 */
package com.yandex.browser.flexntp.actions

import kotlinx.serialization.Serializable

@Serializable
data class NetworkRequestQuery(
    val url: String,
    val body: String?,
    val additionalHeaders: Map<String, String>?
)
