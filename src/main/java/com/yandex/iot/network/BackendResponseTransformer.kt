package com.yandex.iot.network

import com.yandex.passport.data.network.core.extractResponseBodyString
import kotlinx.serialization.KSerializer
import okhttp3.Response

/**
 * Decodes a backend response with the iot JSON format: a successful response through
 * [responseSerializer] into [BackendResult.Ok], any other through [errorSerializer] into
 * [BackendResult.Error].
 */
class BackendResponseTransformer<T, E>(
    private val responseSerializer: KSerializer<T>,
    private val errorSerializer: KSerializer<E>,
) {

    fun transformResponse(response: Response): BackendResult<T> {
        val body = extractResponseBodyString(response)
        return if (response.isSuccessful) {
            BackendResult.Ok(JsonFormatKt.jsonFormat.decodeFromString(responseSerializer, body))
        } else {
            BackendResult.Error(JsonFormatKt.jsonFormat.decodeFromString(errorSerializer, body))
        }
    }
}
