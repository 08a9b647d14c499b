/*
 * Decoded code challenge reply; its only field comes from the JSON key operation_id.
 */
package com.yandex.pay.core.network.models.tfacodechallenge

import com.yandex.pay.core.network.models.operation.OperationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TfaCodeChallengeResponseDto(
    @SerialName("operation_id") val operationId: OperationId,
)
