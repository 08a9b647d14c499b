/*
 * Configures NetworkClient with an OkHttp engine. When no engine is passed, a private factory
 * builds one whose OkHttp client follows redirects. Log level, host provider and environment are
 * passed through unchanged.
 */
package com.yandex.auth.authenticator.network

import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine

class DefaultNetworkClient(
    logLevel: LogLevel,
    hostProvider: IHostProvider,
    engine: OkHttpEngine = defaultEngine(),
    environment: NetworkService.Environment
) : NetworkClient<OkHttpEngine>(
    logLevel = logLevel,
    engine = engine,
    hostProvider = hostProvider,
    environment = environment,
) {
    private companion object {
        fun defaultEngine() = OkHttpEngine(
            OkHttpConfig().apply {
                config {
                    followRedirects(true)
                }
            }
        )
    }
}
