/*
 * The one signal sent when a payment transaction starts being created. It carries only its base
 * name, and it equals only itself.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.Signal

object PaymentTransactionEventTransactionCreating :
    PayEvent(
        baseName = "payment_transaction_creating",
    ),
    Signal {

    override fun equals(other: Any?): Boolean =
        this === other || other is PaymentTransactionEventTransactionCreating

    /**
     * A fixed hash, which fits equality by type for this single object.
     */
    override fun hashCode(): Int = -423462374

    override fun toString(): String = "TransactionCreating"
}
