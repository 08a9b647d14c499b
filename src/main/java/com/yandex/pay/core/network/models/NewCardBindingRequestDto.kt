/*
 * Serializable request body that carries encrypted card data with its hash algorithm, service
 * token and region under snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so a value must be supplied for each one.
 */
@Serializable
internal data class NewCardBindingRequestDto(
    @SerialName("card_data_encrypted") val cardDataEncrypted: String,
    @SerialName("hash_algo") val hashAlgorithm: String,
    @SerialName("service_token") val serviceToken: String,
    @SerialName("region_id") val regionId: Int
)
