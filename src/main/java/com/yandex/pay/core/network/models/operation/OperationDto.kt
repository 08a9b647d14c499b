/*
 * Maps JSON "operation_id", a bare string read through OperationId, and "status" onto one
 * operation record.
 */
package com.yandex.pay.core.network.models.operation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OperationDto(
    @SerialName("operation_id") val operationId: OperationId,
    val status: String,
)
