package com.yandex.browser.preferences

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Drops [CountryChangeSynchronizer]'s snackbar holder when the lifecycle is destroyed.
 * Moved out of ProfileInfoLifecycleObserver (kind 15).
 */
class `CountryChangeSynchronizer$LifecycleObserver`(private val target: CountryChangeSynchronizer) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        (target as CountryChangeSynchronizer).snackbarHolder = null
    }
}
