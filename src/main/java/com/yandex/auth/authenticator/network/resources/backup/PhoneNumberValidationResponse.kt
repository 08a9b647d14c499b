/*
 * Serializable wrapper that stores a PhoneNumber under the key phone_number, so decoding fails
 * when that key is absent.
 */
package com.yandex.auth.authenticator.network.resources.backup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberValidationResponse(
    @SerialName("phone_number") val phoneNumber: PhoneNumber
)
