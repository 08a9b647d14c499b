/*
 * Groups a transaction id with a code string as one immutable value.
 */
package com.yandex.pay.core.network.models.tfacodechallenge.split

import com.yandex.pay.core.network.models.transaction.TransactionId

internal data class SplitCheckTfaCodeParams(
    val transactionId: TransactionId,
    val code: String,
)
