package com.yandex.iot.js

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import kotlinx.serialization.json.JsonElement

/**
 * The outcome of a JavaScript call: its data, or the error to reject with and what caused it.
 */
sealed class JsResult<out R, out E> {
    data class Success<R>(val data: R) : JsResult<R, Nothing>()

    data class Error<E>(val error: E, val exception: Throwable? = null) : JsResult<Nothing, E>()
}

/**
 * Settles the handler's [Promise] with a [JsResult]: data resolves it, an error rejects it.
 */
class ResultCallback<R, E>(private val promise: Promise) {
    fun result(result: JsResult<R, E>) {
        when (result) {
            is JsResult.Success -> promise.complete(`Either$Left`<Any?, Any?>(result.data))
            is JsResult.Error -> promise.complete(`Either$Right`<Any?, Any?>(result.error))
        }
    }
}

/**
 * Settles the handler's [Promise]: [onSuccess] resolves it, [onError] rejects it.
 */
class JsCallbackResultArguments<R, E>(private val promise: Promise) {
    fun onSuccess(data: R) = promise.complete(`Either$Left`<Any?, Any?>(data))

    fun onError(error: E) = promise.complete(`Either$Right`<Any?, Any?>(error))
}

/**
 * Sends a named callback with its value to the page, for the handlers that answer JavaScript more
 * than once.
 */
typealias JsCallbacks = (String, JsonElement) -> Unit
