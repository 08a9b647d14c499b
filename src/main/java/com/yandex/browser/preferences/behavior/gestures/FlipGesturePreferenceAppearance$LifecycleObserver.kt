package com.yandex.browser.preferences.behavior.gestures

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes [FlipGesturePreferenceAppearance]'s action listener when the lifecycle is destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kind 10).
 */
class `FlipGesturePreferenceAppearance$LifecycleObserver`(private val target: FlipGesturePreferenceAppearance) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        val appearance = target as FlipGesturePreferenceAppearance
        appearance.flipActionPreference.removeChangeListener(appearance.activeActionListener)
    }
}
