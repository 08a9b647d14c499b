/*
 * Decodes a JSON object whose iznanka key holds a list of strings.
 */
package com.yandex.browser.lib.slidepanel.reviews.network

import kotlinx.serialization.Serializable

@Serializable
internal data class IznankaResponseData(
    val iznanka: List<String>
)
