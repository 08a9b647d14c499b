/*
 * Describes the JSON decoded from split postMessages: a type plus an optional payload carrying an
 * error type, with SerialName mapping the wire strings onto enum constants.
 */
package com.yandex.pay.domain.usecases.transaction.postmessages.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SplitPostMessage(
    val type: Type?,
    val payload: Payload? = null,
) {

    @Serializable
    enum class Type {
        @SerialName("cancelled")
        CANCELLED,

        @SerialName("success")
        SUCCESS,

        @SerialName("fail/scoring")
        FAIL_SCORING,

        @SerialName("repayment")
        REPAYMENT,
    }

    /**
     * errorType defaults to null, so a payload written as {} still decodes.
     */
    @Serializable
    data class Payload(
        val errorType: ErrorType? = null,
    )

    @Serializable
    enum class ErrorType {
        /**
         * These wire values are strings, so "404" and "403" must arrive quoted, not as JSON
         * numbers.
         */
        @SerialName("404")
        NOT_FOUND,

        @SerialName("403")
        FORBIDDEN,

        @SerialName("timeout")
        TIMEOUT,

        @SerialName("rejected")
        REJECTED,

        @SerialName("unknown")
        UNKNOWN,

        @SerialName("rejected_with_fullpayment")
        REJECTED_WITH_FULLPAYMENT,

        @SerialName("payment_error")
        PAYMENT_ERROR,
    }
}
