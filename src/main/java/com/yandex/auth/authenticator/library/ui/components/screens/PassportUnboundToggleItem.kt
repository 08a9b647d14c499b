/*
 * Adds a toggle row to a lazy list, calling ListToggle with the passport-button title and show
 * icon. isOn comes from showPassportUnboundAccounts, and clicks go to
 * onShowPassportUnboundAccountsClick.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.yandex.auth.authenticator.library.R
import kotlin.jvm.functions.Function3

internal class PassportUnboundToggleItem(
    val showPassportUnboundAccounts: Boolean,
    val onShowPassportUnboundAccountsClick: () -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed: Int) {
        val body: @Composable () -> Unit = {
            ListToggle(
                R.string.yandex_key_manage_accounts_passport_button,
                R.drawable.yandex_key_ic_show,
                isOn = showPassportUnboundAccounts,
                onClick = onShowPassportUnboundAccountsClick
            )
        }
        // Unlike the button items, changed is passed through unmasked; because the toggle state is
        // fixed per instance, a new state needs a new instance.
        @Suppress("UNCHECKED_CAST") (body as Function2<Composer?, Int, Unit>)(composer, changed)
    }
}
