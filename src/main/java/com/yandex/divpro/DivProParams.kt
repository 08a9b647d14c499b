package com.yandex.divpro

import com.yandex.div.core.Div2Logger
import okhttp3.OkHttpClient

/** How the app's screens service is reached. */
class HttpClientSettings @JvmOverloads constructor(val enableBrotliInterceptor: Boolean = true)

/** The colour theme that screens start with. */
typealias DivProColorTheme = com.yandex.divpro.core.DivKitTheme

/**
 * What screens are fetched for and how: the service's base url, the ad request params, the
 * app's key (none where the producer passes none), extra request flags, where div events are
 * logged, the test service switch and the http client to use.
 */
class DivProParams @JvmOverloads constructor(
    val serviceBaseUrl: String? = null,
    val adRequestParams: Array<String>? = null,
    val appKey: String? = null,
    val flags: List<String>? = null,
    val logger: Div2Logger? = null,
    val mode: Mode = Mode.RELEASE,
    val testEnvironment: Boolean = false,
    val httpClientBuilder: OkHttpClient.Builder? = null,
    val httpClientSettings: HttpClientSettings = HttpClientSettings(),
) {
    /** Whether failures are only reported (release) or also asserted (test). */
    enum class Mode { RELEASE, TEST }
}
