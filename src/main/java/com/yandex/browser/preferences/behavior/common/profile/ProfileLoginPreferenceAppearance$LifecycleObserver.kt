package com.yandex.browser.preferences.behavior.common.profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes [ProfileLoginPreferenceAppearance]'s observer from its sources when the lifecycle is
 * destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kind 8).
 */
class `ProfileLoginPreferenceAppearance$LifecycleObserver`(private val target: ProfileLoginPreferenceAppearance) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val appearance = target as ProfileLoginPreferenceAppearance
        val overallObserver = appearance.overallObserver
        appearance.profileLoginStateProvider.removeObserver(overallObserver)
        appearance.selectableDelegate.removeObserver(overallObserver)
    }
}
