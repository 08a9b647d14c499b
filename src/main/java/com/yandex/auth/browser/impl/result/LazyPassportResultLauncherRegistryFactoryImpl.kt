/*
 * Gives each activity a registry that finds launchers by registrar index inside one headless
 * fragment. The fragment is found by tag or added on first use, so later lookups reuse the same
 * fragment and its launchers.
 */
package com.yandex.auth.browser.impl.result

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryFactory
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar
import com.yandex.auth.browser.api.result.PassportResultLauncher
import javax.inject.Provider

class LazyPassportResultLauncherRegistryFactoryImpl : LazyPassportResultLauncherRegistryFactory {
    override fun createForActivity(
        activity: FragmentActivity,
        launchers: Provider<Set<LazyPassportResultLauncherDelegate>>,
    ): LazyPassportResultLauncherRegistry = Registry(activity, launchers)

    private class Registry(
        private val activity: FragmentActivity,
        private val launchers: Provider<Set<LazyPassportResultLauncherDelegate>>,
    ) : LazyPassportResultLauncherRegistry {

        @Suppress("UNCHECKED_CAST")
        override fun <I> get(registrar: LazyPassportResultRegistrar): PassportResultLauncher<I> {
            val fragmentManager = activity.supportFragmentManager
            // A fragment already held under the tag is reused, so a second one is not added.
            val fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PassportResultRegistrarFragment
                ?: (createFragment() as PassportResultRegistrarFragment).also {
                    // commitNow adds the fragment synchronously, so its launchers can be read in
                    // this same call.
                    fragmentManager.beginTransaction().add(it, FRAGMENT_TAG).commitNow()
                }
            return fragment.launchers.get(registrar.index) as? PassportResultLauncher<I>
                ?: throw IllegalStateException("No launcher registered for index ${registrar.index}")
        }

        override fun createFragment(): Fragment = PassportResultRegistrarFragment(launchers)
    }

    companion object {
        const val FRAGMENT_TAG = "PassportResultRegistrarFragment"
    }
}
