/*
 * Creates network requests for a URL that all reuse the app-wide shared OkHttp client, and fails
 * when that client was never set.
 */
package ru.yandex.searchplugin.translate.network

import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.network.OkNetworkRequest
import ru.yandex.mt.network.provider.SharedOkHttpClientProvider

class TranslateNetworkRequestFactory : NetworkRequestFactory {

    override fun create(url: String): OkNetworkRequest {
        // Reads the shared client while holding the provider instance's monitor.
        synchronized(SharedOkHttpClientProvider.instance) {
            val client = SharedOkHttpClientProvider.sharedOkHttpClient
                ?: throw IllegalStateException("Shared client not initialized in app")

            return OkNetworkRequest(client, url)
        }
    }
}
