/*
 * Builds the settings page for choosing when the cache is cleared on a schedule. The page has a
 * description line followed by one radio button per ScheduleCacheClearMethod entry, in declaration
 * order. The stored preference is an entry's name, so the button whose name matches it starts
 * checked. Choosing a button saves that entry's name back through the preferences manager.
 */
package com.yandex.browser.preferences.fragments

import androidx.fragment.app.FragmentActivity
import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.cache.schedulecleanup.ScheduleCacheClearMethod
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.views.BasePreference
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.browser.preferences.views.ButtonPreference
import com.yandex.browser.preferences.views.PreferenceViewParams
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.yazeka.R

class ScheduleCacheClearSettingsFragment : BaseSettingsFragmentWithNavigation(), TitleProvider {
    override fun getSettingTitle(): String =
        requireActivity().getString(R.string.bro_settings_schedule_cache_clear)

    override fun createPreferences(): List<BasePreference> {
        val activity: FragmentActivity = requireActivity()
        val preferences = mutableListOf<BasePreference>()
        // Non-interactive description row, shown in the description text color.
        val description = ButtonPreference(activity, 1).apply {
            setTitle(R.string.bro_settings_schedule_cache_clear_description)
            mViewModel.mTitleColor = R.color.preference_item_description_text_color
            updateUI()
        }
        preferences.add(description)

        val manager: PreferencesManager = component.preferencesManager
        // The stored value is compared with entry names below. If it matches no entry, no button
        // starts checked.
        val defaultValue: String = manager.scheduleCacheClearMethod.retrieve() as String
        val availableIntervals: Array<ScheduleCacheClearMethod> = ScheduleCacheClearMethod.entries.toTypedArray()
        // tabId is the entry ordinal stored as mId on each button, so entries[tabId] maps a click
        // back to its method. For example, the third entry has ordinal 2, and its name is what
        // gets stored.
        val switchHandler: (Int) -> Unit = { tabId: Int ->
            val methodToSave: ScheduleCacheClearMethod = ScheduleCacheClearMethod.entries[tabId]
            manager.scheduleCacheClearMethod.store(methodToSave.name)
        }

        val preferenceList = mutableListOf<RadioButtonPreference>()
        for (interval in availableIntervals) {
            val preference = RadioButtonPreference(activity, PreferenceViewParams(0)).apply {
                setTitle(activity.getString(interval.resId()))
                isChecked = defaultValue == interval.name
                mViewModel.mId = interval.ordinal
                // The listener reads preferenceList only when a button is checked, which happens
                // after all buttons have been added. It keeps exactly one button checked by
                // comparing each one's identity with this button.
                mCheckListener = `BaseBooleanPreference$OnBooleanPreferenceChangedListener` {
                    preferenceList.forEach {
                        it.isChecked = it === this@apply
                    }
                    switchHandler(mViewModel.mId)
                }
            }
            preferenceList.add(preference)
        }

        preferences.addAll(preferenceList)
        return preferences
    }
}
