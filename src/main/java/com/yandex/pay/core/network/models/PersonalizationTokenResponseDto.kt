/*
 * Holds the user token decoded from a personalization token response.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class PersonalizationTokenResponseDto(
    val userToken: String
)
