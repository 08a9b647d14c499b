/*
 * Receipt agent data; only agentType is required, other fields are nullable.
 */
package com.yandex.pay.base.core.models.renderdetails

data class Agent(
    val agentType: Int,
    val operation: String?,
    val transferOperator: TransferOperator?,
    val paymentsOperator: PaymentsOperator?,
    val phones: List<String>?
)
