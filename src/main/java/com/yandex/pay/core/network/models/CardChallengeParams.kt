/*
 * Holds the challenge URL, which kotlinx.serialization reads from the JSON key threeds_url.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CardChallengeParams(
    @SerialName("threeds_url") val url: String
)
