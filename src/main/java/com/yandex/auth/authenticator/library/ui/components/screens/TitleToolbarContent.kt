/*
 * Draws the screen's title toolbar with the manage-accounts title string and a left button that
 * reports back navigation to the view model through OnBackClick.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel

internal class TitleToolbarContent(private val viewModel: ManageAccountsScreenViewModel) {
    @Composable
    operator fun invoke() {
        // A new OnBackClick is created on every recomposition, and it holds only the view model
        // reference.
        TitleToolbar(title = R.string.yandex_key_manage_accounts_screen_title,
                     onLeftButtonClick = OnBackClick(viewModel))
    }
}
