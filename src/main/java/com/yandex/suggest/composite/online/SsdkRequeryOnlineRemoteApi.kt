/*
 * Sends the same online suggest request to another endpoint. It replaces the last segment of the
 * base suggest URL path with ad-rerequest-endings, keeping the earlier segments, the host and the
 * query parameters.
 */
package com.yandex.suggest.composite.online

import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.SuggestRequest
import com.yandex.suggest.mvp.SuggestState

class SsdkRequeryOnlineRemoteApi(maxRequestLength: Int, parameters: SuggestProviderInternal.Parameters, suggestState: SuggestState)
    : SsdkOnlineRemoteApi(maxRequestLength, parameters, suggestState) {

        override fun getRequestBuilder(position: Int, text: String): SuggestRequest.RequestBuilder {
            val requestBuilder = super.getRequestBuilder(position, text)
            val url = requestBuilder.mBaseSuggestUrl

            val path = url.pathSegments
            val newPath = StringBuilder()
            // Segments a, b, c become a/b/ad-rerequest-endings. With no segments the range is
            // empty and the path is just ad-rerequest-endings.
            for (i in 0 until path.size - 1) {
                newPath.append(path[i])
                        .append('/')
            }
            newPath.append("ad-rerequest-endings")
            val newUrl = url.buildUpon()
                    .path(newPath.toString())
                    .build()
            requestBuilder.mBaseSuggestUrl = newUrl
            return requestBuilder
        }
}
