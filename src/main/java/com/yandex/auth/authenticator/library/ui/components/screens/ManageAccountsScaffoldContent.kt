/*
 * Builds the frame of the manage-accounts screen: a KeyScaffold with the title toolbar on top and
 * ManageAccountsContent as its body. The scaffold is driven by the state passed in. The body
 * receives the scaffold's inner padding, and the remaining constructor values are handed on
 * unchanged. The toolbar and body objects are created afresh each time their lambdas run.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffoldState
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class ManageAccountsScaffoldContent(
    private val modifier: Modifier,
    private val scaffoldState: KeyScaffoldState,
    private val viewModel: ManageAccountsScreenViewModel,
    private val keyAccounts: State<List<AccountListUiItem>>,
    private val passportAccounts: State<List<AccountListUiItem.Passport>>,
    private val showPassportUnboundAccounts: State<Boolean>,
    private val passportLoginImplementation: PassportLoginImplementation,
    private val isDark: Boolean
) {
    @Composable
    operator fun invoke() {
        // Modifier order matters here. The width fill and safe-drawing insets apply first, and the
        // background is painted within those insets. The 24 dp bottom padding comes after the
        // background, so the background still covers that gap. The same base modifier also goes to
        // ManageAccountsContent, so anything the caller sets on it affects both the scaffold and
        // the body.
        KeyScaffold(
            modifier.fillMaxWidth().safeDrawingPadding()
                .background(ExtendedTheme.colors.genericBackground, RectangleShape)
                .padding(bottom = 24.dp),
            scaffoldState,
            { TitleToolbarContent(viewModel)() },
            backgroundColor = ExtendedTheme.colors.genericBackground,
            content = { padding ->
                ManageAccountsContent(
                    modifier, viewModel, keyAccounts, passportAccounts, showPassportUnboundAccounts,
                    passportLoginImplementation, isDark
                )(padding)
            }
        )
    }
}
