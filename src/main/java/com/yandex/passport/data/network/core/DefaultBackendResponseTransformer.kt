package com.yandex.passport.data.network.core

import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.ResponseError
import kotlinx.serialization.KSerializer
import okhttp3.Response

/**
 * Decodes a response body as a BackendResult: the body serializer for a success, the error
 * serializer for an error response. The response is closed once its body is read.
 */
class DefaultBackendResponseTransformer<T, E : ResponseError>(
    private val bodySerializer: KSerializer<T>,
    private val errorSerializer: KSerializer<E>,
) : BackendResponseTransformer<T, E> {

    override fun transformResponse(response: Response): BackendResult<T, E> = response.use {
        JsonFormatKt.jsonFormat.decodeFromString(
            BackendResult.serializer(bodySerializer, errorSerializer),
            response.body!!.string(),
        )
    }
}
