/*
 * Maps a response's split_merchant_id and name fields; decoding fails if either required string is
 * absent.
 */
package com.yandex.pay.core.network.models.merchant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetSplitMerchantDataResponseDto(
    @SerialName("split_merchant_id")
    val splitMerchantId: String,
    @SerialName("name")
    val name: String,
)
