/*
 * Adds the sign-in-with-account button to a lazy list. invoke builds a composable that calls
 * ListButton with the login title and sign-in icon, then runs it with the caller's composer. The
 * boolean argument is true only when passportAccounts is non-empty.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function3

internal class LoginButtonItem(
    val passportAccounts: List<AccountListUiItem.Passport>,
    val onLoginClick: () -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed: Int) {
        // The top gap is added only when passport accounts sit above the button.
        val body: @Composable () -> Unit = {
            ListButton(
                R.string.yandex_key_manage_accounts_login_with_account,
                R.drawable.yandex_key_ic_sign_in,
                passportAccounts.isNotEmpty(),
                onClick = onLoginClick,
            )
        }
        // Only the lowest bit of the change flags survives the mask; for example, 3 becomes 1 and
        // 2 becomes 0.
        @Suppress("UNCHECKED_CAST") (body as Function2<Composer?, Int, Unit>)(composer, changed and 1)
    }
}
