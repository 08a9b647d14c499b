/*
 * Emits a lazy-list item that passes the accounts-list title and subtitle resource ids to Header.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.R

internal val ManageAccountsScreenLambda1: @Composable LazyItemScope.() -> Unit = {
    Header(
        titleRes = R.string.yandex_key_manage_accounts_accounts_list_title,
        subtitleRes = R.string.yandex_key_manage_accounts_accounts_list_subtitle
    )
}
