/*
 * Builds the HTTP client for this feature by taking the authorized client from an injected map and
 * deriving a new client from it with four extra interceptors. If the map has no authorized client,
 * the failure is reported to metrica and then thrown, so the caller gets no client.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.network

import com.yandex.pay.core.network.di.mapkeys.`OkHttpClientKey$Authorization`
import com.yandex.alice.network.interceptors.AuthInterceptor
import com.yandex.pay.core.mvi.`BaseFragment$$ExternalSyntheticLambda0`
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.bdui.impl.internal.data.network.interceptors.AdditionalHeadersInterceptor
import com.yandex.quark.utils.jni.`IoCleaner$$ExternalSyntheticLambda0`

import okhttp3.OkHttpClient
import okhttp3.internal.http.BridgeInterceptor

internal class OkHttpClientProvider(
    private val metrica: Metrica,
    private val okHttpClients: Map<`OkHttpClientKey$Authorization`, @JvmSuppressWildcards OkHttpClient>,
    private val paymentUrlInterceptor: BridgeInterceptor,
    private val additionalHeadersInterceptor: AdditionalHeadersInterceptor,
) {

    fun get(
        logger: `BaseFragment$$ExternalSyntheticLambda0`,
        authInterceptorCoroutinesHolder: `IoCleaner$$ExternalSyntheticLambda0`
    ): OkHttpClient {
        // Only the entry under YES is looked up, and any other keys in the map are ignored.
        val client = okHttpClients[`OkHttpClientKey$Authorization`.YES]
        if (client != null) {
            // The map's client is left unchanged. Each call returns a new client that shares the
            // base client's connection pool and dispatcher.
            return client.newBuilder()
                .apply {
                    // These are appended after the base client's own interceptors and run in this
                    // order on each request.
                    interceptors().add(paymentUrlInterceptor)
                    interceptors().add(additionalHeadersInterceptor)
                    interceptors().add(BridgeInterceptor(authInterceptorCoroutinesHolder, 2))
                    interceptors().add(AuthInterceptor(this@OkHttpClientProvider, logger, 1))
                }
                .build()
        } else {
            val exception = NullPointerException("No http client provided from map")
            // Reporting before throwing records the failure even if the caller catches the
            // exception.
            metrica.reportException(exception, "Fatal error in Flex configuration")
            throw exception
        }

    }
}
