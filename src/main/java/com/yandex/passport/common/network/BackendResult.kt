/*
 * Represents a backend reply as either a response payload or a typed error, each with custom
 * serialization.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.Serializable

@Serializable(with = BackendResultPolymorphicByErrorSerializer::class)
sealed class BackendResult<T, E : ResponseError> {

    @Serializable(with = OkSerializer::class)
    data class Ok<T>(val response: T) : BackendResult<T, ResponseError>()

    /**
     * Fixes the response type to Nothing, so an error carries no payload.
     */
    @Serializable(with = OkSerializer::class)
    data class Error<E : ResponseError>(val errorResponse: E) : BackendResult<Nothing, E>()
}
