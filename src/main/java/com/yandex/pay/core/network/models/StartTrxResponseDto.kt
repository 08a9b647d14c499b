/*
 * Decodes a response body with one JSON key, transaction, into TrxDto.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class StartTrxResponseDto(
    val transaction: TrxDto
)
