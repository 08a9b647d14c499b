/*
 * Defines the closed set of entries the user settings list can hold.
 */
package com.yandex.pay.base.presentation.features.usersettings

internal sealed interface UserSettingsItem {
    /**
     * Subtitle and third title default to the hidden text.
     */
    data class ListItem(
        val itemId: String,
        val title: SettingsText,
        val subtitle: SettingsText = `SettingsText$Hidden`.INSTANCE,
        val thirdTitle: SettingsText = `SettingsText$Hidden`.INSTANCE
    ) : UserSettingsItem

    data object WizardSettings : UserSettingsItem
}
