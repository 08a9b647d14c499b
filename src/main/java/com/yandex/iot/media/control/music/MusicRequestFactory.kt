/*
 * Holds shared HTTP machinery for music calls and builds per-call headers. One OkHttp client with
 * 30-second timeouts is wrapped in a base use case and then in a retrying one. getMusicHeaders
 * gathers the token, device identity and current time.
 */
package com.yandex.iot.media.control.music

import android.content.Context
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.browser.iot.IotSdkIdProvider
import com.yandex.iot.authorization.di.TokenProvider
import com.yandex.iot.network.BaseOkHttpUseCase
import com.yandex.iot.network.RetryingOkHttpUseCase
import com.yandex.iot.qr.domain.QrReducer
import okhttp3.OkHttpClient
import java.util.Date
import java.util.concurrent.TimeUnit

class MusicRequestFactory(
    context: Context,
    val coroutineDispatchers: IotSdkCoroutineDispatchers,
    val musicUrlHolder: MusicUrlHolder,
    val idProvider: IotSdkIdProvider,
    val tokenProvider: TokenProvider,
) {

    /**
     * Built once per factory, so every request made through it shares one client and its
     * connection pool.
     */
    val okHttpRequestUseCase = RetryingOkHttpUseCase(coroutineDispatchers, BaseOkHttpUseCase(coroutineDispatchers,
        OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }.build()))

    val requestCreator = QrReducer(1)

    suspend fun getMusicHeaders(): MusicHeaders {
        // Suspends for the token; a non-String result makes the cast throw ClassCastException.
        val token = tokenProvider.invoke() as String
        // Missing ids fall back to empty strings rather than failing.
        val deviceId = idProvider.deviceIdProvider.deviceId ?: ""
        val uuid = idProvider.uuidProvider.uuid ?: ""
        return MusicHeaders(token, MusicDeviceInfo(deviceId, uuid), Date())
    }
}
