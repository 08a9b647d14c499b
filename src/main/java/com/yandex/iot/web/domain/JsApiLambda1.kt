package com.yandex.iot.web.domain

import kotlinx.serialization.json.JsonElement

/**
 * Sends the serialized value that settles a page's promise, resolving or rejecting it.
 */
class JsApiLambda1(private val send: (JsonElement) -> Unit) {
    fun invoke(value: JsonElement) = send(value)
}
