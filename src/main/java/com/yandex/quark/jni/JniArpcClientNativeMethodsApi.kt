package com.yandex.quark.jni

import com.yandex.quark.contracts.internal.errors.QuarkNativeError
import com.yandex.quark.utils.Result

/**
 * Arpc client calls; each takes the client pointer and returns the raw response body.
 */
internal interface JniArpcClientNativeMethodsApi {
    fun get(
        arpcClientInternal: Long,
        path: String,
        host: String,
        headers: Map<String, String>
    ): Result<ByteArray, QuarkNativeError>

    fun post(
        arpcClientInternal: Long,
        path: String,
        host: String,
        body: ByteArray,
        headers: Map<String, String>
    ): Result<ByteArray, QuarkNativeError>
}
