/*
 * Models the rows of the settings list; only Item carries data, and its copyText is what copying
 * collects.
 */
package com.yandex.pay.base.presentation.features.usersettings

internal sealed interface WizardSettingsItem {

    enum class Id {
        SESSION_ID, FORM_ID, HOST_APP, SDK_VERSION
    }

    data class Item(
        val id: Id,
        val title: String,
        val subtitle: String,
        val copyText: String
    ) : WizardSettingsItem
}
