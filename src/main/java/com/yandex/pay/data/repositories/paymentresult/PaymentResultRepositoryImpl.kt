package com.yandex.pay.data.repositories.paymentresult

import com.yandex.pay.YPayResult
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the last saved outcome of the payment. Its factory (BoltTypeHolder_Factory) starts the
 * reference at Cancelled, so a read before any save sees a cancellation.
 */
class PaymentResultRepositoryImpl : IPaymentResultRepository {

    @JvmField
    var paymentResultRef: AtomicReference<YPayResult> = AtomicReference(null)

    override fun save(result: YPayResult) {
        paymentResultRef.set(result)
    }
}
