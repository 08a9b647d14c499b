/*
 * Serialized prepayment request body that carries only the code, not the transaction id.
 */
package com.yandex.pay.core.network.models.tfacodechallenge.prepayment

import kotlinx.serialization.Serializable

@Serializable
data class PrepaymentCheckTfaCodeRequestDto(
    val code: String,
)
