/*
 * Describes one split plan decoded from JSON, nesting the visual-property, annotation and payment
 * DTOs, with sum kept as a raw string.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys, and the JSON key constructor fills constructorSplit.
 */
@Serializable
internal data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type")
    val productType: String,
    @SerialName("visual_properties")
    val visualProperties: SplitPlanVisualPropertyDto,
    val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor")
    val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>
)
