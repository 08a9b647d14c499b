package com.yandex.alice.network.request

import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSource

/**
 * Runs a request over OkHttp and hands the response body to [transform]. A response with an
 * error code fails with ArpcException, marked intercepted when AuthInterceptor answered it
 * locally; any other failure is kept as thrown.
 */
class ArpcRequestExecutor(private val okHttpClient: OkHttpClient) {

    @JvmName("execute_0E7RQCE")
    fun <T> execute(
        request: Request,
        logger: (String) -> Unit,
        transform: (BufferedSource) -> T,
    ): Result<T> = runCatching {
        logger("${request.method} ${request.url}")
        okHttpClient.newCall(request).execute().use { response ->
            logger("${response.code} ${request.url}")
            if (!response.isSuccessful) {
                val intercepted = response.header("X-AliceKit-Internal-Intercepted") != null
                throw ArpcException(response.code, response.message, intercepted)
            }
            transform(response.body!!.source())
        }
    }
}
