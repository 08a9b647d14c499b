/*
 * Loads suggestion items for SuggestsRepository by calling netClient.getSuggests on the IO
 * dispatcher. Success and any thrown exception both come back wrapped in a Result. The user agent,
 * session id and OAuth token are lambdas that are called again on each load, so every request
 * reads their current values. The session id and the token may be null.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multimodal.repository.SuggestsRepository
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl

class AndroidMultimodalSuggestsRepository(
    val netClient: KtorClient,
    val userInfoProvider: UserInfoProviderImpl,
    val appInfoProvider: ApplicationInfoProviderImpl,
    val userAgent: () -> String,
    val sessionIdProvider: () -> String?,
    val searchContentFiltration: Int,
    val oauthTokenProvider: () -> String?
) : SuggestsRepository{

    private val ioDispatcher = Dispatchers.IO
    override suspend fun load(): Result<List<SuggestItem>> = withContext(ioDispatcher) {
        runCatching {
            // The three lambdas are called inside withContext, so they run on an IO thread rather
            // than on the caller's thread.
            netClient.getSuggests(
                userInfoProvider,
                appInfoProvider,
                userAgent(),
                sessionIdProvider(),
                searchContentFiltration,
                oauthTokenProvider(),
            )
        }
    }
}
