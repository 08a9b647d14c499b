/*
 * Lays out a titled, read-only list of accounts with a confirm button beneath it. The title and
 * subtitle come from string resources. The list gets weight(1f), so it takes whatever height the
 * Column has left and keeps the button at the bottom. Pressing the button only invokes onClose,
 * and the items themselves are never changed here.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

@Composable
fun BotchedAccountsList(
    @StringRes title: Int,
    @StringRes subtitle: Int,
    items: List<AccountListUiItem>,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // The caller's modifier comes first, then 24dp is added on the sides and at the bottom only,
    // so the top edge gets no padding from here.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Because the title fills the width, the Column's horizontal centering has no effect on
        // it.
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.mediumTitle
        )

        Text(
            text = stringResource(subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = ExtendedTheme.colors.primaryText,
            style = ExtendedTheme.textStyles.subtitle
        )

        // Accounts are shown read-only: no accessory and no click handling
        AccountsList(
            items = items,
            spacer = 6.dp,
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth()
                .weight(1f),
            accessoryType = { AccessoryType.NONE },
            onAccountSelection = {}
        )

        // The button label is always the confirm string, whatever title or subtitle is passed in.
        ActionButton(
            text = R.string.yandex_key_confirm_button_title,
            backgroundColor = ExtendedTheme.colors.secondaryActionButtonBackground,
            contentColor = ExtendedTheme.colors.primaryText,
            onClick = onClose
        )
    }
}
