/*
 * Renders one account row through AccountListItem. The supplied click callback and this row's item
 * are bound into an ItemClickAction, so a tap reports exactly this item.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.runtime.Composable

import com.yandex.auth.authenticator.library.ui.components.controls.AccessoryType
import com.yandex.auth.authenticator.library.ui.components.controls.AccountListItem
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

/**
 * A single movable, enabled account row without a long-click action.
 */
internal class AccountListItemContent(
    private val item: AccountListUiItem,
    private val onKeyAccountClick: (AccountListUiItem) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A new ItemClickAction is built on each recomposition, and it holds only the callback and
        // item given to the constructor.
        AccountListItem(
            item = item, type = AccessoryType.MOVABLE,
            enabled = true, onClick = ItemClickAction(onKeyAccountClick, item), onLongClick = null
        )
    }
}
