/*
 * Wraps the trial offer read from the JSON key minus_trial into a TrialDto.
 */
package com.yandex.pay.core.network.models.cashback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffersDto(
    @SerialName("minus_trial")
    val minusTrial: TrialDto
)
