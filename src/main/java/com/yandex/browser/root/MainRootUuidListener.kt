/*
 * Sends each new UUID to the browser's UUID cookie and then stores it in local preferences under
 * the ya.bar.uuid key.
 */
package com.yandex.browser.root

import com.yandex.browser.id.UuidProvider
import com.yandex.browser.preferences.`PreferenceService$LocalPrefsHolder`
import com.yandex.browser.id.`UuidProvider$OnUuidChangedListener`

import org.chromium.chrome.browser.yandex.UUIDCookie

class MainRootUuidListener() : `UuidProvider$OnUuidChangedListener` {

    override fun onUUIDChanged(uuid: String) {
        UUIDCookie.updateUUID(uuid)
        `PreferenceService$LocalPrefsHolder`.PREFS.setString("ya.bar.uuid", uuid)
    }
}
