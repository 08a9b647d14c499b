/*
 * Serializable agent data where only agent_type is required. SerialName maps the snake_case keys,
 * and missing optional fields decode as null.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AgentDto(
    @SerialName("agent_type") val agentType: Int,
    val operation: String? = null,
    @SerialName("transfer_operator") val transferOperator: TransferOperatorDto? = null,
    @SerialName("payments_operator") val paymentsOperator: PaymentsOperatorDto? = null,
    val phones: List<String>? = null,
)
