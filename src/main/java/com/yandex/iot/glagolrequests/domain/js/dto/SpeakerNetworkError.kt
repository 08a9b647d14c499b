/*
 * Serializable error value with an optional message that defaults to null, which
 * SpeakerNetworkErrorSerializer turns into JSON.
 */
package com.yandex.iot.glagolrequests.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SpeakerNetworkError(
    val error: SpeakerNetworkErrorValue,
    val errorMessage: String? = null
) {
    // Fallback error for a failed parse
    constructor() : this(SpeakerNetworkErrorValue.UNKNOWN, "Error during parsing")
}
