package com.yandex.browser.preferences

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.tabs.PreferenceChangeAdapter

/**
 * Synchronizes [`PreferencesManager$PermissionBooleanStrategy`]'s values once the browser process
 * has started.
 * Moved out of MainRoot2 (kind 9).
 */
class `PreferencesManager$PermissionBooleanStrategy$BrowserLoadingListener`(private val component: `PreferencesManager$PermissionBooleanStrategy`) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val permissionBooleanStrategy =
            this.component as `PreferencesManager$PermissionBooleanStrategy`
        `PreferencesManager$PermissionBooleanStrategy`.synchronizeValues(permissionBooleanStrategy)

        (permissionBooleanStrategy.mContext as RemotePreferenceHolder).addChangeListener(
            PreferenceChangeAdapter(permissionBooleanStrategy, 10)
        )
        return
    }
}
