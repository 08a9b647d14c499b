/*
 * Builds a tab manager settings screen with two radio groups, one for tab sorting order and one
 * for the tab manager layout. Each group has a category header followed by two
 * RadioButtonPreference items made by createTabManagerPreference. Each item is also kept in
 * sortingPreferences or tabsTypePreferences, and its check listener walks that list to uncheck its
 * siblings. A selection then writes the stored flags through component.preferencesManager. The
 * initial state comes from those same flags: the first option of each pair takes the stored value
 * and the second takes its negation.
 */
package com.yandex.browser.preferences.fragments

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.yandex.app.lib.preferences.TitleProvider
import com.yandex.browser.preferences.views.BaseBooleanPreference
import com.yandex.browser.preferences.views.BasePreference
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.browser.preferences.views.CategoryPreference
import com.yandex.browser.preferences.views.PreferenceViewParams
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.browser.startup.BarrierHolder
import com.yandex.yazeka.R

class TabManagerDisplaySettingsFragment : BaseSettingsFragmentWithNavigation(), TitleProvider {

    var snackbarController: BarrierHolder? = null
    /**
     * The group 1 listener walks this list, so both sorting items must be added before the user
     * can tap one. tabsTypePreferences does the same for group 2.
     */
    val sortingPreferences: MutableList<BaseBooleanPreference> = mutableListOf()
    val tabsTypePreferences: MutableList<BaseBooleanPreference> = mutableListOf()

    override fun createPreferences() = mutableListOf<BasePreference>().apply {
        val context: FragmentActivity = requireActivity()
        add(CategoryPreference(context).apply {
            setTitle(R.string.bro_settings_tab_manager_display_sorting_category)
            mIsFirstInGroup = true
        })

        // Opening time stores true to both isDefaultTabsOrder and shouldSortInAccessOrder, and
        // last viewed stores false to both, so the two flags always change together from this
        // screen.
        sortingPreferences.add(createTabManagerPreference(group = 1, function = {
            component.preferencesManager.isDefaultTabsOrder.store(true)
            component.preferencesManager.shouldSortInAccessOrder.store(true)
        }, titleRes = R.string.bro_settings_tab_manager_display_sorting_by_opening_time, summaryRes = R.string.bro_settings_tab_manager_display_sorting_by_opening_time_summary).apply {
            // The cast assumes retrieve() returns a Boolean, and it throws otherwise. updateUI
            // follows because assigning mChecked directly does not redraw the item.
            mChecked = component.preferencesManager.isDefaultTabsOrder.retrieve() as Boolean
            updateUI()
        })
        sortingPreferences.add(createTabManagerPreference(group = 1, function = {
            component.preferencesManager.isDefaultTabsOrder.store(false)
            component.preferencesManager.shouldSortInAccessOrder.store(false)
        }, titleRes = R.string.bro_settings_tab_manager_display_sorting_by_last_viewed, summaryRes = R.string.bro_settings_tab_manager_display_sorting_by_last_viewed_summary).apply {
            // Negating the same flag means exactly one sorting option starts checked. For example,
            // a stored true checks opening time and leaves last viewed unchecked.
            setChecked(!(component.preferencesManager.isDefaultTabsOrder.retrieve() as Boolean))
        })
        // Both items are added only after they are built, so the screen order is the header,
        // opening time, then last viewed.
        addAll(sortingPreferences)

        add(CategoryPreference(context).apply {
            setTitle(R.string.bro_settings_tab_manager_display_type_category)
            mIsFirstInGroup = true
        })
        // The layout options pass a null summaryRes, so they show only a title.
        tabsTypePreferences.add(createTabManagerPreference(group = 2, function = {
            component.preferencesManager.isGridTabManager.store(true)
        }, titleRes = R.string.bro_settings_tab_manager_display_type_grid, summaryRes = null).apply {
            mChecked = component.preferencesManager.isGridTabManager.retrieve() as Boolean
            updateUI()
        })
        tabsTypePreferences.add(createTabManagerPreference(group = 2, function = {
            component.preferencesManager.isGridTabManager.store(false)
        }, titleRes = R.string.bro_settings_tab_manager_display_type_list, summaryRes = null).apply {
            setChecked(!(component.preferencesManager.isGridTabManager.retrieve() as Boolean))
        })
        addAll(tabsTypePreferences)
    }

    /**
     * requireActivity throws if the fragment is not attached when the title is requested.
     */
    override fun getSettingTitle() = requireActivity().getString(R.string.bro_settings_tab_manager_display)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // snackbarController stays null until the activity has been created.
        snackbarController = BarrierHolder(requireActivity())
    }

    /**
     * Choosing the preference checks it alone within its group (1 sorting, 2 layout) and runs
     * [function]. A null summaryRes leaves the summary unset.
     */
    fun createTabManagerPreference(group: Int, function: () -> Unit, titleRes: Int, summaryRes: Int?): RadioButtonPreference {
        return RadioButtonPreference(requireContext(), PreferenceViewParams(0)).apply {
            setTitle(titleRes)
            summaryRes?.let { setSummary(mAppContext.getString(it)) }
            mCheckListener = `BaseBooleanPreference$OnBooleanPreferenceChangedListener` {
                (if (group == 1) sortingPreferences else tabsTypePreferences).forEach { it.isChecked = it === this }
                // The stored flags are written only after the checked states are updated.
                function()
            }
        }
    }
}
