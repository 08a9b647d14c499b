/*
 * Holds the ping check settings: whether checks run, the pause between them (15 seconds by
 * default) and a base URL that is parsed once, lazily.
 */
package com.yandex.quark.network

import android.net.Uri

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal data class PingNetworkCheckerConfig(
    val isEnabled: Boolean = true,
    val delayBetweenChecks: Duration = 15.seconds,
    val baseUrl: Uri = defaultBaseUrl,
) {

    companion object {
        internal val defaultBaseUrl by lazy {
            Uri.parse("https://ping.example/")
        }
    }
}
