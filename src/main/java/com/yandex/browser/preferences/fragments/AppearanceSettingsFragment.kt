/*
 * Assembles the appearance settings list in display order. The list opens with two new-tab-page
 * omnibox switches and a divider when their flag is on, followed by three radio buttons for the
 * theme states. It ends with an optional dark-mode-on-sites switch and an optional
 * background-dimming switch, each behind its own divider. Each switch is bound to a preference
 * holder from component.preferencesManager, and the last two also report every toggle to
 * statTransport. The radio buttons read component.darkTheme.state to set their checked state and
 * write a new state back through setState when the user picks one.
 */
package com.yandex.browser.preferences.fragments

import android.text.style.ForegroundColorSpan

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.browser.preferences.views.DividerPreference
import com.yandex.browser.preferences.views.Preference
import com.yandex.browser.preferences.views.PreferenceViewParams
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.browser.preferences.views.SwitchPreference
import com.yandex.browser.ui.ExtendedSpannableStringBuilder
import com.yandex.yazeka.R

class AppearanceSettingsFragment : BaseSettingsFragmentWithNavigation(), TitleProvider {

	override fun getSettingTitle(): String = resources.getString(R.string.bro_settings_theme_screen_title)

	override fun createPreferences(): List<Preference> {
		return buildList {
			// When this flag is off, neither omnibox switch nor their divider is added, so the
			// list starts directly with the theme radio buttons.
			if (Features.NTP_CENTER_OMNIBOX.isEnabled) {
				val centerOmniboxContext = requireContext()
				add(SwitchPreference(centerOmniboxContext, R.style.Setting_Item_SwitchCompatTheme).apply {
					setTitle(centerOmniboxContext.getString(R.string.bro_settings_ntp_center_omnibox))
					mPreferenceHolder = component.preferencesManager.ntpCenterOmniboxCenterOmniboxEnabled
				})

				val tabloContext = requireContext()
				add(SwitchPreference(tabloContext, R.style.Setting_Item_SwitchCompatTheme).apply {
					setTitle(tabloContext.getString(R.string.bro_settings_ntp_center_omnibox_tablo))
					mPreferenceHolder = component.preferencesManager.ntpCenterOmniboxSquareTabloEnabled
				})

				add(DividerPreference(requireContext()))
			}

			// Theme states: 0 - light, 1 - dark, 2 - follow system
			add(createThemePreference(
				index = 0,
				titleId = R.string.bro_settings_theme_light,
				subtitleId = null
			))
			// The index passed to each radio button is the darkTheme state it represents, so these
			// three must stay in step with the states listed above.
			add(createThemePreference(
				index = 1,
				titleId = R.string.bro_settings_theme_dark,
				subtitleId = null
			))
			add(createThemePreference(
				index = 2,
				titleId = R.string.bro_settings_theme_system,
				subtitleId = R.string.bro_settings_theme_system_summary
			))

			// This switch needs both the feature flag and an enabled dark theme component; the
			// divider is added first to separate it from the radio group.
			if (Features.FORCE_DARK_MODE_ON_SITES.isEnabled && component.darkTheme.isEnabled) {
				add(DividerPreference(requireContext()))

				val darkModeContext = requireContext()
				val betaTitleString = darkModeContext.getString(R.string.bro_force_dark_mode_on_sites_preference_title_beta)
				val betaTitleStringColor = ContextCompat.getColor(darkModeContext, R.color.bro_settings_item_title_beta_suffix)

				// The title reads as the plain title, a space, then the beta suffix, with only the
				// suffix coloured by the beta colour.
				val title = ExtendedSpannableStringBuilder().apply {
					append(darkModeContext.getString(R.string.bro_force_dark_mode_on_sites_preference_title))
					append(" ")
					appendWithSpans(betaTitleString, ForegroundColorSpan(betaTitleStringColor))
				}

				add(SwitchPreference(darkModeContext, R.style.Setting_Item_SwitchCompatTheme).apply {
					// The styled title is assigned through mViewModel rather than setTitle, and
					// updateUI is called after these fields are set.
					mViewModel.mTitle = title
					mViewModel.mTitleDescr = ""
					updateUI()
					setSummary(mAppContext.getString(R.string.bro_force_dark_mode_on_sites_preference_summary_attention))
					mPreferenceHolder = component.preferencesManager.forceDarkModeOnSitesEnabled
					// Reports each user toggle with its new boolean value to statTransport.
					mCheckListener = `BaseBooleanPreference$OnBooleanPreferenceChangedListener` { value ->
						component.statTransport.sendForceDarkModeOnSitesFeatureFlagToggleTapEvent(value)
					}
				})
			}
			if (Features.BACKGROUND_DIMMING_IN_DARK_MODE.isEnabled) {
				add(DividerPreference(requireContext()))

				val dimmingContext = requireContext()
				add(SwitchPreference(dimmingContext, R.style.Setting_Item_SwitchCompatTheme).apply {
					setTitle(dimmingContext.getString(R.string.bro_background_dimming_in_dark_mode_title))
					mPreferenceHolder = component.preferencesManager.backgroundDimmingInDarkModeEnabled
					mCheckListener = `BaseBooleanPreference$OnBooleanPreferenceChangedListener` { value ->
						component.statTransport.sendBackgroundDimmingFeatureFlagToggleTapEvent(value)
					}
				})
			}

		}
	}

	/**
	 * Creates one theme radio button; subtitleId is optional and adds a summary only when
	 * non-null.
	 */
	fun createThemePreference(index: Int, @StringRes titleId: Int, @StringRes subtitleId: Int?) =
		RadioButtonPreference(requireContext(), PreferenceViewParams(0)).apply {
			setTitle(titleId)
			subtitleId?.let { setSummary(mAppContext.getString(it)) }
			// Only a check whose index differs from the current state calls setState, passing
			// "settings" as the second argument; unchecking, or re-checking the active theme, does
			// nothing.
			mCheckListener = `BaseBooleanPreference$OnBooleanPreferenceChangedListener` { isChecked ->
				if (isChecked && index != component.darkTheme.state) {
					component.darkTheme.setState(index, "settings")
				}
			}
			// The initial check is set after the listener is attached; if setChecked fires the
			// listener, index already equals the state, so no setState call follows.
			setChecked(index == component.darkTheme.state)
		}
}
