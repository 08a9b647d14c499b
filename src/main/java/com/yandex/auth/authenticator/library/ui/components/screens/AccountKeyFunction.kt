/*
 * Supplies the list key for each account row by returning the item id's asKey value rather than
 * the item itself.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.ui.items.AccountListUiItem

internal object AccountKeyFunction : (AccountListUiItem) -> Any {
    override fun invoke(item: AccountListUiItem): Any {
        return item.id.asKey
    }
}
