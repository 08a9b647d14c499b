/*
 * Serializable wrapper that reads and writes a MinusTrialsDto under the JSON key "minus_trial".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CashbackSigIntDto(
    @SerialName("minus_trial")
    val minusTrials: MinusTrialsDto,
)
