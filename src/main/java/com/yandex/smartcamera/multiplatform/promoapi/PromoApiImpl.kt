/*
 * Requests promo data for one camera id and returns the response body as text. The id becomes the
 * only path component, and the factory supplies the query parameters, the optional Cookie and
 * User-Agent headers, and the value placed in the JSON body. A failure from the client or from
 * reading the body comes back as a failed Result instead of being thrown.
 */
package com.yandex.smartcamera.multiplatform.promoapi

import com.yandex.smartcamera.multiplatform.networking.client.KmpRequest
import com.yandex.smartcamera.multiplatform.networking.client.KmpUrl
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import io.ktor.client.statement.bodyAsText
import kotlin.reflect.typeOf

internal class PromoApiImpl(
    private val client: KtorClient,
    private val requestFactory: PromoApiRequestFactory,
) {
    suspend fun load(smartcamId: String, promoEnv: String): Result<String> {
        val queryParams = LinkedHashMap<String, String>()
        val pathComponents = ArrayList<String>()
        val headers = LinkedHashMap<String, String>()
        pathComponents.addAll(arrayOf(smartcamId).toList())
        for ((key, value) in requestFactory.queryParams()) {
            queryParams[key] = value
        }
        // A null cookie or user agent leaves that header out rather than sending it empty.
        requestFactory.cookies()?.let { headers["Cookie"] = it }
        requestFactory.userAgent()?.let { headers["User-Agent"] = it }
        val body = PromoRequestBody(requestFactory.supportedFeaturesProvider())

        val request = KmpRequest(
            KmpUrl(promoEnv, queryParams, pathComponents),
            2,
            headers,
            body,
            typeOf<PromoRequestBody>(),
            "application/json"
        )
        // On a client failure this returns early with the same exception, so the body is read only
        // from a successful response.
        val response = client.request(request).getOrElse { return Result.failure(it) }
        return runCatching { response.wrappedResponse.bodyAsText() }
    }
}
