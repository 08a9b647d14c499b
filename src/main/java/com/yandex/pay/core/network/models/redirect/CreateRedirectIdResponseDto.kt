/*
 * Response model with one required redirect id, read from the JSON key redirect_id.
 */
package com.yandex.pay.core.network.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateRedirectIdResponseDto(
    @SerialName("redirect_id")
    val redirectId: String
)
