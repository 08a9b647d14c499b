package com.yandex.iot.glagolrequests.domain.js.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * errorMessage has a default, so input without it decodes with null.
 */
@Serializable
internal data class SpeakerNetworkError(
    @Serializable(with = SpeakerNetworkErrorValueSerializer::class)
    val error: SpeakerNetworkErrorValue,
    val errorMessage: String? = null
) {
    // Fallback error for a failed parse
    constructor() : this(SpeakerNetworkErrorValue.UNKNOWN, "Error during parsing")
}

// SpeakerNetworkErrorValue is a Java enum: the plugin would write its constant names, so the
// property takes the enum's own serializer, which holds its serial names.
@Suppress("UNCHECKED_CAST")
private object SpeakerNetworkErrorValueSerializer : KSerializer<SpeakerNetworkErrorValue> by
    (SpeakerNetworkErrorValue.Companion.serializer() as KSerializer<SpeakerNetworkErrorValue>)
