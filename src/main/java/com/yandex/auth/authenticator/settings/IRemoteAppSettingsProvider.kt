/*
 * Declares an async load of remote settings that may yield null, plus the current value.
 */
package com.yandex.auth.authenticator.settings

interface IRemoteAppSettingsProvider {
    suspend fun load(): RemoteAppSettings?
    val current: RemoteAppSettings
}
