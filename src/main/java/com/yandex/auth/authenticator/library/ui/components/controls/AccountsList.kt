/*
 * Renders account items as a lazily built vertical column with fixed spacing, one AccountListItem
 * per entry. Each row is merged into a single button for accessibility and gets its accessory from
 * the caller's function. Clicks, and long clicks when a handler is given, go back to the caller
 * with the tapped item.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

@Composable
fun AccountsList(
    items: List<AccountListUiItem>,
    spacer: Dp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    accessoryType: (AccountListUiItem) -> AccessoryType = { AccessoryType.REGULAR },
    onAccountLongClick: ((AccountListUiItem) -> Unit)? = null,
    onAccountSelection: (AccountListUiItem) -> Unit
) = LazyColumn(
    modifier = modifier.padding(contentPadding),
    verticalArrangement = Arrangement.spacedBy(spacer),
) {
    // Rows are keyed by each item's id so they keep their state when the list reorders, and two
    // items whose ids give the same key make LazyColumn fail.
    items(
        count = items.size,
        key = { index -> items[index].id.asKey }
    ) { index ->
        val item = items[index]
        AccountListItem(
            item,
            Modifier.semantics(mergeDescendants = true) { role = Role.Button },
            accessoryType(item),
            true,
            { onAccountSelection(item) },
            // The long-click handler is only passed when the caller provided one
            onAccountLongClick?.let { onLongClick -> { onLongClick(item) } }
        )
    }
}
