/*
 * Response model of four nullable strings, each defaulting to null so an absent JSON key decodes
 * as null; snake_case keys map through SerialName.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckCardBindingResponseDto(
    val status: String? = null,
    @SerialName("card_id")
    val cardId: String? = null,
    @SerialName("status_3ds")
    val status3ds: String? = null,
    @SerialName("redirect_3ds_url")
    val redirectUrl: String? = null,
)
