/*
 * Holds the JSON body of a v1 cashback request: the sheet being paid, an optional card id and the
 * show_yabank flag.
 */
package com.yandex.pay.core.network.models.cashback.v1

import com.yandex.pay.core.network.models.cashback.CheckoutSheet
import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackRequestDto(
    @SerialName("checkout_sheet") val checkoutSheet: CheckoutSheet? = null,
    @SerialName("sheet") val sheet: PaymentSheetDto? = null,
    @SerialName("card_id") val cardId: String? = null,
    @SerialName("show_yabank") val showYaBank: Boolean,
    @Required @SerialName("usage") val usage: Boolean = true,
)
