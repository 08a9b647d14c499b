/*
 * Holds the rows the fragment renders and copies, in display order.
 */
package com.yandex.pay.base.presentation.features.usersettings

internal data class WizardSettingsState(
    val wizardSettingsList: List<WizardSettingsItem>
)
