/*
 * Builds the close-unused-tabs screen: a description row first, then the radio buttons returned by
 * createRadioButtons for the same preferences manager.
 */
package com.yandex.browser.preferences.fragments

import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.views.ButtonPreference
import com.yandex.browser.preferences.views.Preference
import com.yandex.browser.tabs.closeunused.createRadioButtons
import com.yandex.yazeka.R

class CloseUnusedTabsSettingsFragment : BaseSettingsFragmentWithNavigation(), TitleProvider {

	override fun getSettingTitle(): String = requireActivity().getString(R.string.bro_settings_close_unused_tabs)

	override fun createPreferences(): List<Preference> {
		val activity = requireActivity()
		return mutableListOf<Preference>().apply {
			add(ButtonPreference(activity, 1).apply {
				// The description text depends on whether the tab-groups UI is active.
				val descrId = if (Features.TAB_GROUPS.isTabGroupsUi) {
					R.string.bro_settings_close_unused_tabs_description_groups
				} else {
					R.string.bro_settings_close_unused_tabs_description
				}
				setTitle(activity.getString(descrId))
				// The title colour is switched to the description colour, then updateUI() is
				// called to apply it.
				mViewModel.mTitleColor = R.color.preference_item_description_text_color
				updateUI()
			})

			addAll(activity.createRadioButtons(component.preferencesManager, 0))
		}
	}
}
