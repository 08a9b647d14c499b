/*
 * Identifies a payment transaction by its TransactionId alone; equality, hashing and text form are
 * all derived from that one id.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.core.network.models.transaction.TransactionId

class TransactionDetails(
    val transactionId: TransactionId
) {
    /**
     * Two instances are equal exactly when their ids are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is TransactionDetails -> false
        transactionId != other.transactionId -> false
        else -> true
    }

    override fun hashCode(): Int = transactionId.hashCode()

    override fun toString(): String = "TransactionDetails(transactionId=$transactionId)"
}
