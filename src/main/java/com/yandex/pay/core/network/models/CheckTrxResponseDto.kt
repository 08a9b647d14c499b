/*
 * Internal response wrapper whose "transaction" key is required, because the TrxDto field has no
 * default.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class CheckTrxResponseDto(
    val transaction: TrxDto,
)
