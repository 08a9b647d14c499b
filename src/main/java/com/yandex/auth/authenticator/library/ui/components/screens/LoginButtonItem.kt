package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function3

internal class LoginButtonItem(
    val passportAccounts: List<AccountListUiItem.Passport>,
    val onLoginClick: () -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed: Int) {
        // The login button is shown only when passportAccounts is non-empty. With no passport
        // accounts, buttonVisibility is false.
        ListButton(
            textId = R.string.yandex_key_manage_accounts_login_with_account,
            R.drawable.yandex_key_ic_sign_in,
            buttonVisibility = passportAccounts.isNotEmpty(),
            onClick = onLoginClick,
        )
    }
}
