/*
 * Serializable request: a URL, with a body and extra headers that may be null.
 */
package com.yandex.browser.lib.slidepanel.details.flex.actions

import kotlinx.serialization.Serializable

@Serializable
data class Query(
    val url: String,
    val body: String?,
    val additionalHeaders: Map<String, String>?,
)
