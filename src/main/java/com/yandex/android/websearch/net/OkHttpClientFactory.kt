/*
 * Builds one shared OkHttpClient from the config's timeouts and redirect flag plus the debug
 * network features. It also derives per-call clients that carry sorted interceptors. When
 * getWithInterceptors gets no providers, it returns the shared client itself. Otherwise it copies
 * the shared settings into a new builder, sorts the providers with their comparator, and splits
 * them into application or network interceptors by order.
 */
package com.yandex.android.websearch.net

import com.yandex.android.websearch.net.`OkInterceptorProvider$Impl` as OkInterceptorProviderImpl
import com.yandex.browser.books.tts.PlayerUtils
import com.yandex.xplat.common.TrustAllCertsManager
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class OkHttpClientFactory(val mConfig: OkHttpClientFactoryConfig) {
    var mDefaultInterceptors: List<*> = emptyList<Any>()
    val mOkHttpClient: OkHttpClient

    init {
        val okBuilder = OkHttpClient.Builder()
        // Both interceptor lists start empty, so the shared client carries no interceptors of its
        // own.
        okBuilder.networkInterceptors().clear()
        okBuilder.interceptors().clear()
        okBuilder.connectTimeout(mConfig.mConnectionTimeoutSec.toLong(), TimeUnit.SECONDS)
        okBuilder.readTimeout(mConfig.mReadTimeoutSec.toLong(), TimeUnit.SECONDS)
        okBuilder.writeTimeout(mConfig.mWriteTimeoutSec.toLong(), TimeUnit.SECONDS)
        okBuilder.followRedirects(mConfig.mFollowRedirects)
        // A proxy is set only when the debug features hold one; otherwise OkHttp's default
        // applies.
        val proxy = NetworkDebugFeatures.INSTANCE.mProxy
        if (proxy != null) {
            okBuilder.proxy(proxy)
        }
        if (NetworkDebugFeatures.INSTANCE.mTrustAllCerts) {
            val trustManagers = arrayOf<TrustManager>(TrustAllCertsManager(0))
            okBuilder.sslSocketFactory(NetworkDebugFeatures.getSSLSocketFactory(trustManagers), trustManagers[0] as X509TrustManager)
            okBuilder.hostnameVerifier(HostnameVerifier { _, _ -> true })
        }
        mOkHttpClient = okBuilder.build()
    }

    fun getWithInterceptors(additionalInterceptors: Iterable<OkInterceptorProviderImpl>): OkHttpClient {
        // An empty iterable returns the shared instance, so callers must not expect a fresh client
        // each time.
        if (!additionalInterceptors.iterator().hasNext()) {
            return mOkHttpClient
        }
        val builder = mOkHttpClient.newBuilder()
        // Clearing makes sure only the sorted providers below end up on the derived client.
        builder.networkInterceptors().clear()
        builder.interceptors().clear()
        // The providers are copied into an ArrayList because Collections.sort needs a mutable
        // List.
        val providers = ArrayList<OkInterceptorProviderImpl>()
        val iterator = additionalInterceptors.iterator()
        while (iterator.hasNext()) {
            providers.add(iterator.next())
        }
        // Sorting before the loop matters because OkHttp runs interceptors in the order they were
        // added.
        Collections.sort(providers, OkInterceptorProviderImpl.COMPARATOR)
        val size = providers.size
        var index = 0
        while (index < size) {
            val provider = providers[index]
            val interceptor = provider.mInterceptor
            // Providers ordered before the first network slot become application interceptors
            if (provider.mOrder < PlayerUtils.FIRST_NETWORK_SLOT) {
                builder.interceptors().add(interceptor)
            } else {
                // Providers with an order at or above the first network slot run as network
                // interceptors.
                builder.networkInterceptors().add(interceptor)
            }
            index++
        }
        return builder.build()
    }
}
