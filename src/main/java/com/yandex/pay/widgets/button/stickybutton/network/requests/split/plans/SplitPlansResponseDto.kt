/*
 * Serializable response holding the default plan's id, read from the "default_plan" key, and the
 * list of plans.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.split.plans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansResponseDto(
    @SerialName("default_plan") val defaultPlanId: String,
    val plans: List<SplitPlanDto>,
)
