package com.yandex.browser.preferences.behavior.download

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes [DownloadDefaultDirectoryPreferenceAppearance]'s directory listener when the lifecycle
 * is destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kind 9).
 */
class `DownloadDefaultDirectoryPreferenceAppearance$LifecycleObserver`(private val target: DownloadDefaultDirectoryPreferenceAppearance) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val appearance = target as DownloadDefaultDirectoryPreferenceAppearance
        appearance.downloadDirectoryPreference.removeChangeListener(appearance.downloadDirectoryListener)
    }
}
