package com.yandex.payment.sdk.bank

/**
 * The bank adapter that YBUtils creates by reflection from the optional bank module's factory.
 * Only the members that YBUtils calls.
 */
interface BankAdapter {
    suspend fun checkPayment(): Result<CheckPaymentInfo>

    suspend fun getBalance(): Result<Long?>?
}
