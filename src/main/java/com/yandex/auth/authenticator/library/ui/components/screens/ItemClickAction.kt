/*
 * Binds one account item to a click callback, producing a no-argument action that calls the
 * callback with that item.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal class ItemClickAction(
    private val onKeyAccountClick: (AccountListUiItem) -> Unit,
    private val item: AccountListUiItem
) : () -> Unit {
    override fun invoke() {
        onKeyAccountClick(item)
    }
}
