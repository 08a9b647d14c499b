package com.yandex.pay.feature.bank.sdk.api.models.payment

/** The split credit service's own types. */
interface CreditPaymentService {
    /** Identifier of a split plan. */
    data class SplitId(val value: String)
}
