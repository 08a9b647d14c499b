package com.yandex.pay.data.repositories.paymentresult

import com.yandex.pay.YPayResult
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import java.util.concurrent.atomic.AtomicReference

/** Holds the last saved outcome of the payment; null until one is saved. */
class PaymentResultRepositoryImpl : IPaymentResultRepository {

    val paymentResultRef: AtomicReference<YPayResult?> = AtomicReference(null)

    override fun save(result: YPayResult) {
        paymentResultRef.set(result)
    }
}
