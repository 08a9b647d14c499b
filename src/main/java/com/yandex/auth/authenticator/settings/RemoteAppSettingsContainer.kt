/*
 * Declares where the latest remote settings are stored; the value is non-null.
 */
package com.yandex.auth.authenticator.settings

interface RemoteAppSettingsContainer {
    var remoteAppSettings: RemoteAppSettings
}
