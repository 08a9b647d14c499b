/*
 * Fills a MultilineListPreference from a list appearance and a controller at setup, then refreshes
 * its entries and selection from the controller after each change; other preference types get only
 * the base behavior.
 */
package com.yandex.app.lib.preferences.behavior

import androidx.preference.Preference
import com.yandex.app.lib.preferences.views.MultilineListPreference

class ListPreferenceBehavior(
    val listAppearance: ListPreferenceAppearance,
    val listController: ListPreferenceController
) : PreferenceBehavior(
    listAppearance,
    `PreferenceController$Default`()
) {

    override fun initPreference(preference: Preference) {
        super.initPreference(preference)
        if (preference is MultilineListPreference) {
            preference.dialogTitle = listAppearance.dialogTitle
            preference.entries = listController.entries
            preference.entryValues = listController.entryValues
            preference.contentDescription = appearance.contentDescription
            preference.notifyChanged()
            // Returning false stops the preference from storing the picked value itself; the
            // controller keeps the value and updatePreference shows it back.
            preference.setOnPreferenceChangeListener { _, value ->
                listController.updatePreferenceValue(value as String)
                updatePreference(preference)
                false
            }

            updatePreference(preference)
        }
    }

    override fun updatePreference(preference: Preference) {
        super.updatePreference(preference)
        if (preference is MultilineListPreference) {
            // With no entries the list part is skipped, so the preference keeps whatever entries
            // and value it already had.
            if (listController.entries.isEmpty()) {
                return
            }
            preference.dialogTitle = listAppearance.dialogTitle
            preference.entries = listController.entries
            preference.entryValues = listController.entryValues
            val indexOfValue = listController.valueIndex
            // valueIndex selects from entryValues: values [a, b, c] with index 1 set the value to
            // b.
            preference.entryValues?.let { preference.value = it[indexOfValue].toString() }
        }
    }
}
