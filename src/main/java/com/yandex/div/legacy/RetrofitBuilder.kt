package com.yandex.div.legacy

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.Objects

/**
 * Collects a base URL, a client and the factories, then builds the Retrofit instance.
 */
class RetrofitBuilder {

    @JvmField
    var client: OkHttpClient? = null

    @JvmField
    var baseUrl: HttpUrl? = null

    @JvmField
    val converterFactories = ArrayList<Converter.Factory>()

    @JvmField
    val callAdapterFactories = ArrayList<CallAdapter.Factory>()

    fun baseUrl(s: String?) {
        // requireNonNull gives a clear message before the `!!` could throw.
        Objects.requireNonNull(s, "baseUrl == null")
        val url = s!!.toHttpUrl()
        val pathSegments = url.pathSegments
        if ("" == pathSegments[pathSegments.size - 1]) {
            baseUrl = url
            return
        }
        throw IllegalArgumentException("baseUrl must end in /: $url")
    }

    fun build(): Retrofit {
        // A missing base URL fails here rather than inside Retrofit.
        val baseUrl = this.baseUrl ?: throw IllegalStateException("Base URL required.")
        // Retrofit's own builder puts its built-in converters first, then the configured
        // factories, then the platform defaults; configured call adapters come before the
        // defaults. It copies both lists, so later changes to this builder don't reach the result.
        val builder = Retrofit.Builder().baseUrl(baseUrl).client(client ?: OkHttpClient())
        converterFactories.forEach { builder.addConverterFactory(it) }
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build()
    }
}
