/*
 * Pairs an untyped parameter map with an optional OkHttp request body.
 */
package com.yandex.pay.core.network.request

import okhttp3.RequestBody

/**
 * Star-projected map types admit any keys; defaults give empty parameters, no body.
 */
data class EncodedRequestParameters(
    val parameters: Map<*, *> = emptyMap<Any, Any>(),
    val body: RequestBody? = null,
)
