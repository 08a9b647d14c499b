/*
 * Fetches a DivKit patch over HTTP for DivKit's downloader hook. The request and parsing run on
 * the IO dispatcher inside the given scope, and the callback runs afterwards in the scope's own
 * context. Cancelling the returned reference cancels that job.
 */
package com.yandex.divpro.divkit

import com.yandex.div.core.downloader.DivDownloader
import com.yandex.div.core.downloader.DivPatchDownloadCallback
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.view2.Div2View
import com.yandex.divpro.di.RequestBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject

class DivPatchDownloader(
    val httpClient: OkHttpClient,
    val coroutineScope: CoroutineScope,
    val divParser: DivParser,
    val requestBuilderFactory: RequestBuilderFactory,
) : DivDownloader {

    override fun downloadPatch(
        target: Div2View,
        url: String,
        callback: DivPatchDownloadCallback,
    ): LoadReference {
        val job = coroutineScope.launch {
            val patch = withContext(Dispatchers.IO) {
                // runCatching turns any thrown failure, such as a network error or a body that is
                // not JSON, into null. A missing body or a patch that DivParser rejects also gives
                // null, and every null ends in onFail.
                runCatching {
                    val request = requestBuilderFactory.create().url(url).build()
                    httpClient.newCall(request).execute().use { response ->
                        response.body?.string()?.let { divParser.parseDivPatch(JSONObject(it)) }
                    }
                }.getOrNull()
            }
            if (patch != null) {
                callback.onSuccess(patch)
            } else {
                callback.onFail()
            }
        }
        return LoadReference { job.cancel() }
    }
}
