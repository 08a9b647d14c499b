/*
 * Maps a passport item to its id's asKey value, the same key form AccountReorderableItem gives
 * ReorderableItem for account cells.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function1

internal object PassportKeySelector: Function1<AccountListUiItem.Passport, Any> {
    override fun invoke(passport: AccountListUiItem.Passport): Any = passport.id.asKey

}
