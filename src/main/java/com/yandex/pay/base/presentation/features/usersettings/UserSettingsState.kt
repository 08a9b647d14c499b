/*
 * Holds the settings screen's items, a wizard click counter, and whether content is loading.
 */
package com.yandex.pay.base.presentation.features.usersettings

internal data class UserSettingsState(
    val items: List<UserSettingsItem>,
    val countWizardClicks: Int,
    val contentState: ContentState
) {
    enum class ContentState {
        LOADING,
        DATA
    }
}
