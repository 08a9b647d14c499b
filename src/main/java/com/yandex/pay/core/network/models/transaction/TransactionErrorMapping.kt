package com.yandex.pay.core.network.models.transaction

import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.response.error.BadRequestError
import com.yandex.pay.core.network.response.error.ContactValidationError
import com.yandex.pay.core.network.response.error.OrderExpiredError
import yads.`Errors$$ExternalSyntheticLambda0`

// Moved, body unchanged, out of TypesJVMAppKt's companion (kotlin/reflect/TypesJVMKt.kt), together
// with its top-level forwarder (TypesJVMForms.kt): its one caller is the pay store's
// transaction-check block.
internal fun transactionErrorMapNetworkThrowable(e: NetworkException): TransactionStateDto.Error? {
    // Missing network, OkHttp and empty-body failures all become a connection error. A bad
    // HTTP code becomes Other.
    if (e !is NetworkException.MissingNetworkException &&
        e !is NetworkException.OkHttpCommonException &&
        e !is NetworkException.EmptyBodyException
    ) {
        if (e is NetworkException.BadCodeException) {
            return TransactionStateDto.Error(`TransactionErrorDto$Other`(e))
        }
        if (e is NetworkException.YPayApiException) {
            val details = e.details
            // An expired order is the only API error mapped to a specific reason code
            // (ORDER_TTL_REACHED). Any other detail type, and any other exception type,
            // returns null after the helper call.
            if (details is OrderExpiredError) {
                return TransactionStateDto.Error(
                    `TransactionErrorDto$ErrorReasonCode`(e, `TransactionErrorDto$ErrorReasonCode$Code`.ORDER_TTL_REACHED),
                )
            }
            if (details is BadRequestError || details is ContactValidationError) {
                return TransactionStateDto.Error(`TransactionErrorDto$Other`(e))
            }
            `Errors$$ExternalSyntheticLambda0`.m()
        } else {
            `Errors$$ExternalSyntheticLambda0`.m()
        }
        return null
    }
    return TransactionStateDto.Error(`TransactionErrorDto$ErrorNetworkConnection`(e))
}
