/*
 * Groups one credit payment's time, sum, card, merchant and order; splitId is optional and
 * defaults to null.
 */
package com.yandex.pay.feature.bank.sdk.api.models.payment

import java.util.Date

internal data class CreditPaymentData(
    val purchaseTimestamp: Date,
    val purchaseSum: PurchaseSum,
    val trustCardId: TrustCardId,
    val splitMerchantId: SplitMerchantId,
    val checkoutOrderId: String,
    val splitId: CreditPaymentService.SplitId? = null
)
