/*
 * Decoded split plans reply: the offered plans and which one is the default.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansResponseDto(
    @SerialName("default_plan") val defaultPlanId: String,
    val plans: List<SplitPlanDto>,
)
