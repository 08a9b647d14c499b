/*
 * Deserializes a card binding response, reading the "binding" JSON object into BindingData.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NewCardBindingResponseDto(
    @SerialName("binding")
    val bindingData: BindingData,
)
