/*
 * Builds a settings screen with three mutually exclusive content filtration levels and an
 * auto-incognito switch. onCreateView creates the delegate that wraps the user preferences
 * manager. createPreferences then builds the rows, checks the row that matches the stored level
 * and loads the switch state through the delegate. Choosing a level writes it back as 0, 1 or 2
 * and hides the switch while the kids level is selected.
 */
package ru.yandex.searchplugin.modernsettings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.fragments.BaseSettingsFragmentWithNavigation
import com.yandex.browser.preferences.views.DividerPreference
import com.yandex.browser.preferences.views.Preference
import com.yandex.browser.preferences.views.PreferenceViewParams
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.browser.preferences.views.SwitchPreference
import com.yandex.yazeka.R
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl

class ContentFiltrationFragment : BaseSettingsFragmentWithNavigation(), TitleProvider {
    /**
     * Assigned in onCreateView. createPreferences and every level listener read it, so they throw
     * an uninitialized-property error if they run before that assignment.
     */
    lateinit var filtrationLevelDelegate: BaseUrlsManagerImpl
    lateinit var freePref: RadioButtonPreference
    lateinit var mediumPref: RadioButtonPreference
    lateinit var kidsPref: RadioButtonPreference
    lateinit var autoIncognitoPref: SwitchPreference

    override fun createPreferences(): List<Preference?> {
        // All three level fields must be assigned before any listener fires, because each listener
        // touches all three fields and the switch.
        freePref = createLevelPreference(resources.getString(R.string.content_filtration_level_0))
        mediumPref = createLevelPreference(resources.getString(R.string.content_filtration_level_1))
        kidsPref = createLevelPreference(resources.getString(R.string.content_filtration_level_2))
        val separator = DividerPreference(requireContext())
        val title = resources.getString(R.string.content_filtration_auto_incognito)
        val subtitle = resources.getString(R.string.content_filtration_auto_incognito_info)
        autoIncognitoPref = SwitchPreference(requireContext(), R.style.Setting_Item_SwitchCompatTheme).apply {
            val viewModel = mViewModel
            viewModel.mTitle = title
            viewModel.mTitleDescr = ""
            updateUI()
            setSummary(subtitle)
            // Toggling the switch only sets its own checked state from the event.
            mCheckListener = { _, isChecked -> autoIncognitoPref.setChecked(isChecked) }
        }
        // 0 - no filtration, 1 - medium, 2 - kids
        val level = (filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).filtrationLevel
        // A stored level outside 0..2 matches no branch, so all three rows stay unchecked, as
        // createLevelPreference left them.
        when (level) {
            0 -> freePref.setChecked(true)
            1 -> mediumPref.setChecked(true)
            2 -> kidsPref.setChecked(true)
        }
        // Runs after the level is restored, so visibility follows the stored level. For example, a
        // stored 2 checks kidsPref and hides the switch.
        autoIncognitoPref.apply {
            mChecked = (filtrationLevelDelegate.blacklistedBaseUrlsManager as PreferenceHolder).retrieve() as Boolean
            updateUI()
            setVisible(!kidsPref.isChecked())
        }
        return listOf(freePref, mediumPref, kidsPref, separator, autoIncognitoPref)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The delegate is built from the cached user preferences manager and the component's two
        // auto-incognito values before the layout is inflated.
        val userPreferencesManager =
            (requireContext().applicationComponent as YazekaAppMainApplicationComponent)
                .mApplicationStartComponent.cacheUserPreferencesManager()
        val autoIncognitoAlwaysEnabled = component.preferencesManager.autoIncognitoAlwaysEnabled
        val autoIncognitoShowBubbles = component.preferencesManager.autoIncognitoShowBubbles
        filtrationLevelDelegate = BaseUrlsManagerImpl(
            userPreferencesManager,
            autoIncognitoAlwaysEnabled,
            autoIncognitoShowBubbles
        )
        return inflater.inflate(R.layout.bro_settings_fragment, container, false)
    }

    override fun getSettingTitle() = resources.getString(R.string.settings_search_content_filtration_title_short)

    /**
     * Creates an unchecked radio row whose listener keeps the choice exclusive by comparing
     * itself, by identity, with the three level fields.
     */
    private fun createLevelPreference(title: String): RadioButtonPreference {
        return RadioButtonPreference(requireContext(), PreferenceViewParams(0)).apply {
            setTitle(title)
            // Whatever the event says, the row that fired is checked and the other two are
            // cleared, and then its index is stored. For example, tapping the medium row stores 1.
            // The switch becomes visible again for any level except kids.
            mCheckListener = { _, _ ->
                freePref.setChecked(this === freePref)
                mediumPref.setChecked(this === mediumPref)
                kidsPref.setChecked(this === kidsPref)
                if (this === freePref) {
                    (filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).filtrationLevel = 0
                } else if (this === mediumPref) {
                    (filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).filtrationLevel = 1
                } else if (this === kidsPref) {
                    (filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).filtrationLevel = 2
                }
                autoIncognitoPref.setVisible(!kidsPref.isChecked())
            }
            // Starts unchecked; createPreferences checks the row for the stored level afterwards.
            setChecked(false)
        }
    }
}
