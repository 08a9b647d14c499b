/*
 * Retries a failed OkHttp call once, but only when the connection provider reports the network as
 * available. Otherwise it turns the failure into a MissingNetworkException that carries the
 * request's HTTP method.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.exceptions.NetworkException.MissingNetworkException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class NetworkConnectionInterceptor(
    internal val networkConnection: ConnectionProviderImpl,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // A null result means the request could not be made without a network connection.
        return runBlocking(EmptyCoroutineContext) {
            var response: Response? = null
            try {
                response = chain.proceed(chain.request())
            } catch (e: Exception) {
                // Any exception from the first call leads here. Without a network, the response
                // stays null and the elvis below throws. An exception from the retry is not caught
                // and leaves the interceptor.
                if (networkConnection.isNetworkAvailable()) {
                    response = chain.proceed(chain.request())
                }
            }
            // The block yields null only when the first call failed and no retry was made.
            response
        } ?: throw MissingNetworkException(chain.request().method)
    }
}
