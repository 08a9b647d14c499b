/*
 * Builds the request that deletes one custom suggest entry. The builder looks up the provider's
 * delete URL once, at construction. If no URL is found, the base URL is Uri.EMPTY and no query
 * parameters are added. Otherwise the common parameters are appended, plus dialog_to_delete
 * carrying the unique id. The built request is a DeleteHistoryRequest that parses a NoResponse.
 */
package com.yandex.suggest.history.network

import android.net.Uri

import com.yandex.searchlib.network2.Request
import com.yandex.suggest.BaseSuggestRequest
import com.yandex.suggest.CommonSuggestRequestParameters
import com.yandex.suggest.NoResponse
import com.yandex.suggest.network.UriProvider
import com.yandex.suggest.utils.Assert

import java.util.HashMap

/**
 * Запрос на удаление кастомного саджеста.
 */
internal class CustomSuggestDeleteRequest {

    class RequestBuilder(
            commonRequestParameters: CommonSuggestRequestParameters,
            suggestProviderId: String,
            val strUniqueId: String
    ) : BaseSuggestRequest.BaseRequestBuilder<NoResponse?>(commonRequestParameters, 0) {
        val deleteUrl: UriProvider.CustomSuggestDeleteUrl?

        init {
            val customSuggestDeleteUrl = commonRequestParameters.mProviderParameters.mUriProvider.getCustomSuggestDeleteUrl(suggestProviderId)
            Assert.assertNotNull("No requestBuilder is found for custom suggest deletion : $suggestProviderId")
            deleteUrl = customSuggestDeleteUrl
        }

        override fun appendRequestParams(uriBuilder: Uri.Builder) {
            // With no delete URL, the base parameters are skipped as well, so the request keeps an
            // empty URI with no query.
            if (deleteUrl == null) {
                return
            }
            super.appendRequestParams(uriBuilder)
            uriBuilder.appendQueryParameter("dialog_to_delete", strUniqueId)
        }

        override fun createRequestInstance(uri: Uri, headers: HashMap<String, String>): Request<NoResponse?> {
            return DeleteHistoryRequest(uri, headers, NoResponse.JSON_ADAPTER_FACTORY)
        }

        override fun getRequestBaseUrl(): Uri {
            return deleteUrl?.deleteUri ?: Uri.EMPTY
        }

    }
}
