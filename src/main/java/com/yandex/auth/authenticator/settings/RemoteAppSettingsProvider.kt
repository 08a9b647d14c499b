/*
 * Fetches settings for the current platform from the network, maps the response to
 * RemoteAppSettings and saves it in the container that current reads. load returns null if the
 * request or the mapping throws, and rethrows cancellation.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.network.resources.RemoteAppSettingsResponse
import com.yandex.auth.authenticator.network.resources.pollingPeriod
import com.yandex.auth.authenticator.platform.IPlatform
import java.util.concurrent.CancellationException

class RemoteAppSettingsProvider(
    private val networkService: NetworkService,
    private val settingsContainer: RemoteAppSettingsContainer,
    private val platform: IPlatform,
) : IRemoteAppSettingsProvider {

    override val current: RemoteAppSettings
        get() = settingsContainer.remoteAppSettings

    override suspend fun load(): RemoteAppSettings? {
        val response = try {
            networkService.loadSettings(platform.platform)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            return null
        }

        return try {
            val remoteAppSettings = response.getRemoteAppSettings()
            // Saved only after mapping succeeds, so a bad response leaves the previous settings in
            // place.
            settingsContainer.remoteAppSettings = remoteAppSettings
            remoteAppSettings
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    private fun RemoteAppSettingsResponse.getRemoteAppSettings(): RemoteAppSettings {
        return RemoteAppSettings(
            enableAppRatings = enableAppRating,
            pollingPeriod = pollingPeriod
        )
    }
}
