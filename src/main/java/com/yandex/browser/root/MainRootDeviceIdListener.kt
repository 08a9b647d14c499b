/*
 * Saves each new device id as a string in local preferences under the ya.bar.ui key, replacing any
 * earlier value.
 */
package com.yandex.browser.root

import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.preferences.`PreferenceService$LocalPrefsHolder`
import com.yandex.browser.id.`DeviceIdProvider$DeviceIdListener`

class MainRootDeviceIdListener() : `DeviceIdProvider$DeviceIdListener` {

    override fun onDeviceIdChanged(deviceId: String) {
        `PreferenceService$LocalPrefsHolder`.PREFS.setString("ya.bar.ui", deviceId)
    }
}
