/*
 * Builds a download settings screen by passing a list of behaviours to PreferenceScreenFactory and
 * taking its built preference screen. The first behaviour is always present: a multiline behaviour
 * that pairs the default download directory appearance with a region controller. The second, a
 * switch behaviour built from a feedback appearance and a save-passwords controller, is created
 * only when the app is not configured as Yazeka. Otherwise it becomes null and is dropped before
 * the factory sees the list.
 */
package com.yandex.browser.preferences.fragments

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour
import com.yandex.browser.AppSettingsProviderImpl
import com.yandex.browser.preferences.PreferenceScreenFactory
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.preferences.behavior.common.RegionPreferenceController
import com.yandex.browser.preferences.behavior.download.DownloadDefaultDirectoryPreferenceAppearance
import com.yandex.browser.preferences.behavior.passman.SavePasswordsPreferenceController

import ru.yandex.searchplugin.modernsettings.behaviors.other.FeedbackAppearance

class DownloadSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The host must be a BroSettingsActivity; any other activity makes this cast throw
        // ClassCastException.
        val component = (requireActivity() as BroSettingsActivity).component
        val appComponent = component.mYazekaAppMainApplicationComponent

        // Behaviours that take lifecycle receive this fragment's lifecycle.
        preferenceScreen = PreferenceScreenFactory(
            preferenceManager,
            listOf(
                MultilinePreferenceBehavior(
                    DownloadDefaultDirectoryPreferenceAppearance(
                        component.mActivity.resources,
                        lifecycle,
                        appComponent.cachePreferencesManager().downloadDefaultDirectory,
                    ),
                    RegionPreferenceController(AppSettingsProviderImpl(component, 3, 4), 2),
                ),

                if (!appComponent.mConfigIsYazekaApp) {
                    SwitchPreferenceBehaviour(
                        FeedbackAppearance(component.mActivity.resources, 7),
                        SavePasswordsPreferenceController(
                            lifecycle,
                            appComponent.cachePreferencesManager(),
                            appComponent.optOfDownloadManagerReporter(),
                        ),
                    )
                } else {
                    // This null keeps the list literal uniform; filterNotNull removes it, leaving
                    // a single behaviour in the Yazeka configuration.
                    null
                },
            ).filterNotNull()
        ).buildPreferenceScreen()
    }
}
