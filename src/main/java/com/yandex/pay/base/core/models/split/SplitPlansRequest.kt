/*
 * Gathers a merchant id, a currency code and an order amount into one request value.
 */
package com.yandex.pay.base.core.models.split

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.core.finances.FinancialAmount

data class SplitPlansRequest(
    val merchantId: MerchantId,
    val currencyCode: CurrencyCode,
    val orderAmount: FinancialAmount
)
