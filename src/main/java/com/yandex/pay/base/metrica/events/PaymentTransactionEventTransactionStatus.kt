/*
 * Reports a payment transaction moving between statuses. The three constructor values go into the
 * base params under snake_case keys, for example prevStatus "new" becomes prev_status "new".
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.analytics.api.Signal

data class PaymentTransactionEventTransactionStatus(
    val prevStatus: String,
    val currentStatus: String,
    val transactionId: String
) : PayEvent(
    baseName = "payment_transaction_status",
    baseParams = mapOf(
        "prev_status" to prevStatus,
        "current_status" to currentStatus,
        "transaction_id" to transactionId
    )
), Signal {

    /**
     * Lists the three values under their property names rather than their snake_case param keys.
     */
    override fun toString(): String =
        "TransactionStatus(prevStatus=$prevStatus, currentStatus=$currentStatus, transactionId=$transactionId)"
}
