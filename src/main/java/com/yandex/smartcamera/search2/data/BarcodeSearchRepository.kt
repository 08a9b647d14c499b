/*
 * Posts a request id as a JSON body through the shared Ktor HTTP client and returns the response
 * wrapped in a Result.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.se.scarab.api.common.RequestId

class BarcodeSearchRepository(
    private val netClient: KtorClient,
    private val sessionId: () -> String?,
    private val cookies: () -> String?,
    private val userAgent: () -> String?,
    private val queryParams: () -> Parameters,
) {
    /**
     * Query parameters, cookies and user agent come from lambdas, so each call reads their current
     * values instead of values fixed when the repository was built.
     */
    suspend fun search(
        requestId: RequestId,
    ) = withContext(Dispatchers.IO) {
        // Any network or serialization exception is returned as a failed Result rather than
        // thrown.
        runCatching {
            netClient.httpClient.post {
                // Only query parameters are added to the URL here; all of them are appended, so a
                // repeated name yields repeated parameters.
                url { parameters.appendAll(queryParams()) }
                setBody(requestId)
                contentType(ContentType.Application.Json)
                userAgent.let {
                    header(HttpHeaders.UserAgent, it())
                }
                cookies.let {
                    header(HttpHeaders.Cookie, it())
                }
            }
        }
    }
}
