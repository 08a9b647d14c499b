/*
 * Holds one split plan decoded by kotlinx.serialization; @SerialName maps the JSON keys
 * product_type and constructor onto Kotlin property names.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests.split.plans

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sum stays a raw string and is not parsed as a number here.
 */
@Serializable
internal data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type")
    val productType: String,
    @SerialName("constructor")
    val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>
)
