package ru.yandex.searchplugin.morda.div

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads string content from given [uri] suspending coroutine
 *
 * @param uri http URI
 * @param httpClient [OkHttpClient] instance to use for HTTP requests
 *
 * @return payload string, or null if the response has no body
 */
internal suspend fun loadUri(uri: String, httpClient: OkHttpClient): String? = withContext(Dispatchers.IO) {
    val request: Request = Request.Builder()
        .url(uri)
        .build()
    // The blocking call runs on the IO dispatcher. A non-2xx response still returns its body, not
    // an error.
    httpClient.newCall(request).execute().body?.string()
}
