/*
 * Draws the settings screen's title toolbar, using the yandex_key_settings string as its title and
 * the generic background colour from ExtendedTheme. Its left button calls onBack on the view model
 * given to the constructor, which is the only state it holds.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel

private class SettingsScreenToolbarContent(
    private val settingsViewModel: SettingsScreenViewModel
) {

    @Composable
    operator fun invoke() {
        TitleToolbar(
            title = R.string.yandex_key_settings,
            backgroundColor = ExtendedTheme.colors.genericBackground,
            onLeftButtonClick = settingsViewModel::onBack
        )
    }

}
