/*
 * Holds one entry of a split plan's payments list, with amount, datetime and status kept as
 * unparsed JSON strings.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.split.plans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanPaymentDto(
    val amount: String,
    @SerialName("datetime")
    val dateTime: String,
    val status: String
)
