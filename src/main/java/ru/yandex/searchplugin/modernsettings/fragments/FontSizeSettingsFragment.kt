/*
 * Supplies the inherited font size screen with its dependency component, built from the hosting
 * settings activity's component and that component's application component.
 */
package ru.yandex.searchplugin.modernsettings.fragments

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl` as FontSizeSettingsFragmentComponentImpl
import ru.yandex.searchplugin.modernsettings.SettingsActivity

class FontSizeSettingsFragment : com.yandex.browser.preferences.fragments.FontSizeSettingsFragment() {
    override fun buildComponent(): FontSizeSettingsFragmentComponentImpl {
        // Must run while the fragment is attached to a SettingsActivity. Otherwise requireActivity
        // or the cast throws.
        val settingsComponent = (requireActivity() as SettingsActivity).component()
        return FontSizeSettingsFragmentComponentImpl(
            settingsComponent,
            settingsComponent.mYazekaAppMainApplicationComponent,
            0
        )
    }
}
