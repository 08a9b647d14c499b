/*
 * Loads suggestions for a text query through the given network client, with failures carried in
 * the returned Result.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcamera.multimodal.repository.SearchSuggestsRepository
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchSuggestsRepositoryImpl(private val netClient: KtorClient) : SearchSuggestsRepository {

    /**
     * Switches to the IO dispatcher so the network fetch does not block the caller's thread.
     */
    override suspend fun getSuggests(text: String?): Result<MQVRecatSuggestsResponse> = withContext(Dispatchers.IO) {
        fetchSuggests(netClient, text)
    }
}
