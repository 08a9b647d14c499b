/*
 * Makes the launcher registry of a single activity, from the delegates that name its launchers.
 */
package com.yandex.auth.browser.api.result

import androidx.fragment.app.FragmentActivity
import javax.inject.Provider

/** Makes the launcher registry of an activity. */
interface LazyPassportResultLauncherRegistryFactory {
    /**
     * The delegates come through a Provider, so the set need not exist yet.
     */
    fun createForActivity(
        activity: FragmentActivity,
        launchers: Provider<Set<LazyPassportResultLauncherDelegate>>,
    ): LazyPassportResultLauncherRegistry
}
