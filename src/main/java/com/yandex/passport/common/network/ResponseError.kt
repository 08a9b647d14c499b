/*
 * Four serializable shapes of a backend error body share one sealed interface, so a when over a
 * ResponseError must cover each shape.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body of a failed backend response, in the forms the requests expect. */
sealed interface ResponseError {

    /**
     * errors has no default, so a body without that key does not decode as this shape.
     */
    @Serializable
    data class DefaultErrorResponse(val errors: List<BackendError>) : ResponseError

    @Serializable
    data class SingleErrorResponse(
        val error: BackendError,
        @SerialName("error_description") val description: String? = null,
        @SerialName("request_id") val requestId: String? = null,
    ) : ResponseError

    /**
     * Every field has a default, so this shape decodes from a body holding only errors, only
     * error, or neither.
     */
    @Serializable
    data class MultipleErrorResponse(
        val errors: List<BackendError> = emptyList(),
        val error: BackendError? = null,
        @SerialName("error_description") val description: String? = null,
    ) : ResponseError

    /**
     * Both phrase and trace are required.
     */
    @Serializable
    data class PhraseTraceErrorResponse(val phrase: String, val trace: String) : ResponseError
}
