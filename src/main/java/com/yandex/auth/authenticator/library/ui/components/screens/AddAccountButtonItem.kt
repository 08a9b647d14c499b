/*
 * Adds the add-account button to a lazy list. invoke builds a composable that calls ListButton
 * with the add-account title and plus icon, then runs it with the caller's composer. The third
 * argument is true only when keyAccounts has at least one entry.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function3

internal class AddAccountButtonItem(
    val keyAccounts: List<AccountListUiItem>,
    val onAddAccountClick: () -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed: Int) {
        val body: @Composable () -> Unit = {
            ListButton(
                R.string.yandex_key_add_account_button_title,
                R.drawable.yandex_key_plus_icon,
                keyAccounts.isNotEmpty(),
                onClick = onAddAccountClick,
            )
        }
        // Only the lowest bit of changed is passed on; for example, 6 becomes 0 and 7 becomes 1.
        @Suppress("UNCHECKED_CAST") (body as Function2<Composer?, Int, Unit>)(composer, changed and 1)
    }
}
