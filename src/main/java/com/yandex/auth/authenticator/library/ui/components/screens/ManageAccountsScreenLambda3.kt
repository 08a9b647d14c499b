/*
 * Emits a lazy-list item passing the title and subtitle resource ids for a second accounts section
 * to Header, like the first header item.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.yandex.auth.authenticator.library.R

internal val ManageAccountsScreenLambda3: @Composable LazyItemScope.() -> Unit = {
    Header(
        titleRes = R.string.yandex_key_manage_accounts_passport_accounts_title,
        subtitleRes = R.string.yandex_key_manage_accounts_passport_accounts_subtitle
    )
}
