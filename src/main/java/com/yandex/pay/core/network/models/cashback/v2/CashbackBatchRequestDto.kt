package com.yandex.pay.core.network.models.cashback.v2

import com.yandex.pay.core.network.models.cashback.CheckoutSheet

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null checkoutSheet is accepted; only usage is forced into the encoded request.
 */
@Serializable
public data class CashbackBatchRequestDto(
    @SerialName("checkout_sheet") public val checkoutSheet: CheckoutSheet? = null,
    // Always sent, even though it has a default value.
    @Required public val usage: Boolean = true,
)
