/*
 * Calls the history backend. Each method starts a fresh RequestBuilder, lets HistoryRequestFactory
 * add the shared parameters, then sets the endpoint, the method code and any query or body before
 * sending through KtorClient. Results stay wrapped in Result, so network and decoding failures
 * reach callers as failures rather than exceptions. Loading also normalises items and works out
 * the timestamp window used for paging.
 */
package com.yandex.smartcamera.multiplatform.history.repository

import com.yandex.smartcamera.multiplatform.history.repository.dto.HistoryListAnswer
import com.yandex.smartcamera.multiplatform.history.repository.dto.HistorySettingsDto
import com.yandex.smartcamera.multiplatform.networking.client.KmpUrlBuilder
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import kotlin.reflect.typeOf
import yads.RequestBuilder

class HistoryRepositoryImpl(
    private val client: KtorClient,
    private val requestFactory: HistoryRequestFactory,
) {
    suspend fun loadHistory(
        fromExcludingTimestamp: Long,
        count: Int,
    ): Result<LoadResult> {
        val builder = RequestBuilder(16)
        requestFactory.common(builder)
        // The cast expects the builder's url to be a KmpUrlBuilder and throws if it is not.
        val url = builder.url as KmpUrlBuilder
        url.urlString = "https://search.example/images-apphost/cbir/user/history"
        // A zero or negative timestamp leaves out offset, so the first page is requested; a
        // positive one is sent as the offset.
        if (fromExcludingTimestamp > 0) {
            url.queryParam("offset", fromExcludingTimestamp.toString())
        }
        url.queryParam("count", count.toString())
        builder.method = 1
        val request = builder.build()
        return client.request(request)
            .mapCatching { it.decode<HistoryListAnswer>(typeOf<HistoryListAnswer>()) }
            .map { result ->
                val items = result.items.map { item ->
                    if (item.cameraMode.isBlank()) {
                        // Items without a camera mode are treated as smart camera ones.
                        item.copy(cameraMode = "smartcamera")
                    } else {
                        item
                    }
                }
                // The window spans the first and last returned timestamps, so items stamped 500,
                // 400, 300 give Window(500, 300), and an empty page gives (-1, -1).
                val window = if (items.isEmpty()) {
                    Window(-1L, -1L)
                } else {
                    Window(
                        items.first().timestamp,
                        items.last().timestamp,
                    )
                }
                LoadResult(
                    items = items,
                    hasMoreItems = result.hasMoreItems,
                    settings = (result.settings ?: HistorySettingsDto(false)),
                    window = window,
                )
            }
    }

    suspend fun removeItem(id: String): Result<Unit> {
        val builder = RequestBuilder(16)
        requestFactory.common(builder)
        val url = builder.url as KmpUrlBuilder
        url.urlString = "https://search.example/images-apphost/cbir/user/delete_history"
        url.queryParam("history_id", id)
        builder.method = 2
        val request = builder.build()
        // Only success or failure is kept; the response body is discarded.
        return client.request(request).map { }
    }

    suspend fun clearHistory(): Result<Unit> {
        val builder = RequestBuilder(16)
        requestFactory.common(builder)
        val url = builder.url as KmpUrlBuilder
        url.urlString = "https://search.example/images-apphost/cbir/user/delete_history"
        // This uses the same endpoint as removeItem, but all=true takes the place of a single
        // history_id.
        url.queryParam("all", "true")
        builder.method = 2
        val request = builder.build()
        return client.request(request).map { }
    }

    suspend fun saveHistorySettings(settings: HistorySettingsDto): Result<HistorySettingsDto> {
        val builder = RequestBuilder(16)
        requestFactory.common(builder)
        (builder.url as KmpUrlBuilder).urlString = "https://search.example/images-apphost/cbir/user/set_history_settings"
        builder.method = 2
        builder.contentType = "application/json"
        // The body is serialised as JSON from the declared type, and the reply is decoded as the
        // saved settings.
        builder.body = settings
        builder.bodyType = typeOf<HistorySettingsDto>()
        val request = builder.build()
        return client.request(request)
            .mapCatching { it.decode<HistorySettingsDto>(typeOf<HistorySettingsDto>()) }
    }
}
