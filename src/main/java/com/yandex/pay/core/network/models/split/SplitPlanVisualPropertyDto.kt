/*
 * Holds display data for a split plan: two color sets, descriptions of the next dates and
 * payments, and full and short titles.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The checkout property reads the checkout_colors key, not a key named checkout.
 */
@Serializable
internal data class SplitPlanVisualPropertyDto(
    @SerialName("account_colors") val accountColors: SplitPlanColorsDto,
    @SerialName("checkout_colors") val checkout: SplitPlanColorsDto,
    @SerialName("next_dates_description") val nextDateDescription: String,
    @SerialName("next_payments_description") val nextPaymentsDescription: String,
    val title: String,
    @SerialName("short_title") val shortTitle: String
)
