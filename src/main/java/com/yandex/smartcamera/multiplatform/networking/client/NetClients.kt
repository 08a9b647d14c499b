/*
 * Builds a KtorClient backed by OkHttp, with Ktor's Logging plugin writing through the Android
 * logger at the chosen level. A configurator, if given, adjusts the engine.
 */
package com.yandex.smartcamera.multiplatform.networking.client

import com.yandex.smartcamera.multiplatform.networking.AndroidHttpClientConfigurator
import com.yandex.smartcamera.multiplatform.networking.AndroidHttpClientLogger

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging

import kotlinx.serialization.json.Json

public object NetClients {

    public fun Ktor(configurator: AndroidHttpClientConfigurator? = null, loggingLevel: LogLevel = LogLevel.INFO): KtorClient {
        val ktorJson = Json {
            ignoreUnknownKeys = true
        }
        // The serializer's Json copies ktorJson's settings, so unknown keys are ignored. It also
        // turns off explicit nulls: null properties are not written, and missing nullable fields
        // read as null.
        val serializer = { json: Json ->
            JsonSerializer(
                Json(json) {
                    explicitNulls = false
                }
            )
        }(ktorJson)

        val httpClient = HttpClient(OkHttp) {
            install(Logging) {
                level = loggingLevel
                logger = AndroidHttpClientLogger
            }
            // Without a configurator the OkHttp engine keeps its default settings.
            if (configurator != null) {
                engine {
                    configurator.configure(this)
                }
            }
        }

        return KtorClient(
            httpClient = httpClient,
            serializer = serializer
        )
    }
}
