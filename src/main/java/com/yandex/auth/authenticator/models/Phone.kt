/*
 * Holds a phone number in full and masked form, mapped from the serialized keys international and
 * masked_international.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Phone(
    @SerialName("international") val formatted: String,
    @SerialName("masked_international") val masked: String,
)
