/*
 * The one signal sent when creating a payment transaction fails. It carries only its base name,
 * and it equals only itself.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.Signal

object PaymentTransactionEventTransactionCreationError :
    PayEvent(
        baseName = "payment_transaction_creation_error",
    ),
    Signal {

    override fun equals(other: Any?): Boolean =
        this === other || other is PaymentTransactionEventTransactionCreationError

    /**
     * A fixed hash, which fits equality by type for this single object.
     */
    override fun hashCode(): Int = -1561210968

    override fun toString(): String = "TransactionCreationError"
}
