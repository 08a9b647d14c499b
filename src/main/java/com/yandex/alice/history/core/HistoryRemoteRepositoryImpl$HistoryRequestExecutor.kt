package com.yandex.alice.history.core

import android.net.Uri

import com.yandex.alice.history.core.api.HistoryResponse
import com.yandex.alice.network.request.ArpcRequestExecutor

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSource

/**
 * Posts history requests under one base URL; moved out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 1). logger is the base Uri and
 * vinsDirectiveKind the executor, as there.
 */
class `HistoryRemoteRepositoryImpl$HistoryRequestExecutor`(baseUrl: String, vinsDirectiveKind: ArpcRequestExecutor) {
    private val vinsDirectiveKind: Any? = vinsDirectiveKind

    /**
     * The base URI is parsed once here. execute() relies on logger being this Uri and
     * vinsDirectiveKind being the executor.
     */
    private val logger: Any? = Uri.parse(baseUrl)

    fun <T> execute(path: String, body: ByteArray, contentType: MediaType?, parser: (BufferedSource) -> T): HistoryResponse<T> {
        // The request line is not logged, as in the tree's other ARPC calls.
        val requestConfigurator: (String) -> Unit = { }
        val baseUri = logger as Uri
        val requestBody = body.toRequestBody(contentType)
        // Appends the endpoint to the base path without doubling the slash.
        val basePath = baseUri.path?.trimEnd('/') ?: ""
        // For a base path "/v1/" and path "history", basePath is "/v1" and the request goes to
        // "/v1/history". A base with no path gives "/history".
        val url = baseUri.buildUpon().path("$basePath/$path").build().toString()
        val builder = Request.Builder()
        builder.url(url)
        builder.post(requestBody)
        val request = builder.build()
        val result = (vinsDirectiveKind as ArpcRequestExecutor)
            .execute(request, requestConfigurator, parser)
        // A null exception means the call succeeded, so getOrThrow cannot throw here. Any failure
        // is returned as Failure and is not rethrown.
        val error = result.exceptionOrNull()
        if (error == null) {
            return HistoryResponse.Success(result.getOrThrow())
        }
        return HistoryResponse.Failure(error)
    }
}
