/*
 * Plain, non-serialized input pairing a transaction id with the code to check.
 */
package com.yandex.pay.core.network.models.tfacodechallenge.prepayment

import com.yandex.pay.core.network.models.transaction.TransactionId

data class PrepaymentCheckTfaCodeParams(
    val transactionId: TransactionId,
    val code: String,
)
