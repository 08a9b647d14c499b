package com.yandex.browser.preferences.behavior.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.preferences.behavior.passman.MasterPasswordAvailability
import com.yandex.browser.preferences.behavior.passman.ObserverNotifier

/**
 * Removes [DefaultBrowserPreferenceAppearance]'s appearance observer when the lifecycle is
 * destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kinds 12 and 13, which got the same cleanup).
 */
class `DefaultBrowserPreferenceAppearance$LifecycleObserver`(private val target: DefaultBrowserPreferenceAppearance) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val appearance = target as DefaultBrowserPreferenceAppearance
        val defaultStateController = appearance.defaultStateController as MasterPasswordAvailability
        val appearanceChangeObserver =
            appearance.appearanceChangeObserver as ObserverNotifier
        defaultStateController.mObservers.removeObserver(appearanceChangeObserver)
    }
}
