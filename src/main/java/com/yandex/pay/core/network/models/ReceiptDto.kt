/*
 * Carries one receipt entry decoded by kotlinx.serialization, where only tax is required and every
 * other field defaults to null when its key is absent.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields marked with SerialName are read from snake_case keys, and markQuantity is decoded with
 * the serializer class named in its annotation.
 */
@Serializable
internal data class ReceiptDto(
    val tax: Int,
    val title: String? = null,
    val excise: String? = null,
    @SerialName("payment_method_type") val paymentMethodType: Int? = null,
    @SerialName("payment_subject_type") val paymentSubjectType: Int? = null,
    val measure: Int? = null,
    @SerialName("product_code") val productCode: String? = null,
    @SerialName("mark_quantity") @Serializable(with = `MarkQuantityDto$$serializer`::class) val markQuantity: MarkQuantityDto? = null,
    val agent: AgentDto? = null,
    val supplier: SupplierDto? = null
)
