/*
 * Returns the payment URL meta result from the cache, calling the use case only when the cache
 * holds null and storing whatever it returns.
 */
package com.yandex.pay.domain.repositories.paymenturl

import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaResult

internal class PaymentUrlMetaInfoRepository(
    private val paymentUrlMetaInfoCache: PaymentUrlMetaInfoCache,
    private val getPaymentUrlMetaInfoUseCase: GetPaymentUrlMetaInfoUseCase,
) {
    suspend fun getPaymentUrlMetaResult(): GetPaymentUrlMetaResult? {
        // A null result is stored as well, so the next call runs the use case again.
        return paymentUrlMetaInfoCache.paymentUrlRef.get() ?: getPaymentUrlMetaInfoUseCase.execute(Unit).also {
            paymentUrlMetaInfoCache.paymentUrlRef.set(it)
        }
    }
}
