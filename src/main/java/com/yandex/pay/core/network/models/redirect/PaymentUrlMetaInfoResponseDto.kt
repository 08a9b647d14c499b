package com.yandex.pay.core.network.models.redirect

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first four fields have no defaults, so decoding throws if any of them is absent. The two
 * status and return fields become null when their keys are missing or hold null.
 */
@Serializable
internal data class PaymentUrlMetaInfoResponseDto(
    /**
     *  Read-only. Order token.
     */
    @SerialName("order_token") val orderToken: String,
    /**
     *  Read-only. Merchant ID.
     */
    @SerialName("merchant_id") val merchantId: String,
    /**
     * Read-only. The full long form payment URL.
     */
    @SerialName("full_payment_url") val longUrl: String,
    /**
     * Read-only. The top-level payment status of an order.
     */
    @SerialName("simplified_status") val orderStatus: SimplifiedPaymentStatus,
    /**
     * Read-only. Currently expected transaction status, if present.
     */
    @SerialName("simplified_current_status") val lastTransactionStatus: SimplifiedPaymentStatus? = null,
    /**
     *  Read-only. Return URL, if present.
     */
    @SerialName("return_url") val returnUrl: String? = null,
)
