package com.yandex.auth.browser.api.result

import androidx.fragment.app.Fragment
import javax.inject.Provider

/** Builds the launchers' fragment again when the system restores an activity. */
interface LazyPassportResultLauncherRegistryRestoreDelegate {
    /** The fragment of that class name, or null when the name is another fragment's. */
    fun createFragment(className: String, launchers: Provider<Set<LazyPassportResultLauncherDelegate>>): Fragment?
}
