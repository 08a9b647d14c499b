/*
 * Fetches the features feed: load builds a request from the query parameters, cookies, user agent
 * and supported features supplied by FeaturesFeedRequestFactory, sends it through KtorClient, and
 * decodes the data list from the reply.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository

import com.yandex.smartcamera.multiplatform.networking.client.KmpRequest
import com.yandex.smartcamera.multiplatform.networking.client.KmpUrl
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import kotlin.reflect.typeOf

class FeaturesFeedRepositoryImpl(
    private val client: KtorClient,
    private val requestFactory: FeaturesFeedRequestFactory
) {

    internal suspend fun load(): Result<List<FeaturesFeedItemDto>?> {
        val request = KmpRequest(
            KmpUrl(
                "https://camera.example/smartcamera/api/featuresfeed",
                buildMap {
                    putAll(requestFactory.queryParams())
                },
                ArrayList(),
            ),
            2,
            buildMap {
                // Each header is added only when the factory returns a non-null value, so a
                // missing cookie or user agent leaves that header out.
                requestFactory.cookies()?.run { put("Cookie", this) }
                requestFactory.userAgent()?.run { put("User-Agent", this) }
            },
            FeaturesFeedRequestBody(requestFactory.supportedFeaturesProvider()),
            typeOf<FeaturesFeedRequestBody>(),
            "application/json"
        )
        // mapCatching turns a decoding exception into a failed Result, and a reply whose data is
        // null yields a successful null.
        return client.request(request)
            .mapCatching { response ->
                val apiResponse = response.decode<FeaturesFeedApiResponse>()
                apiResponse.data
            }
    }
}
