/*
 * Recreates the launcher fragment when the fragment manager restores it by class name, handing it
 * the launcher set again; any other class name gives null.
 */
package com.yandex.auth.browser.impl.result

import androidx.fragment.app.Fragment
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryRestoreDelegate
import javax.inject.Provider

class LazyPassportResultLauncherRegistryRestoreDelegateImpl : LazyPassportResultLauncherRegistryRestoreDelegate {
    override fun createFragment(
        className: String,
        launchers: Provider<Set<LazyPassportResultLauncherDelegate>>,
    ): Fragment? = if (className == PassportResultRegistrarFragment::class.java.name) {
        PassportResultRegistrarFragment(launchers)
    } else {
        null
    }
}
