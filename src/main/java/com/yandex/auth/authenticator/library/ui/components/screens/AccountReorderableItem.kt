/*
 * Renders the account at an index of items as a draggable entry in a reorderable lazy list. invoke
 * builds an AccountCellSurfaceContent for that item and wraps it in ReorderableItem, keyed by the
 * item's id key and padded 24 dp horizontally. The isDragging value from ReorderableItem becomes
 * the cell's active flag, so a cell being dragged gets the raised shadow.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function4
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

class AccountReorderableItem(
    private val items: List<AccountListUiItem>,
    private val listState: ReorderableLazyListState,
    private val onKeyAccountClick: (AccountListUiItem) -> Unit,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        lazyScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // index must lie within items, otherwise this lookup throws before anything is composed.
        val item = items[index]
        val content = AccountCellSurfaceContent(item, onKeyAccountClick)
        // The key passed here is how the reorder state identifies this cell while it is dragged.
        val body: @Composable () -> Unit = {
            lazyScope.ReorderableItem(listState, item.id.asKey, Modifier.padding(horizontal = 24.dp)) { isDragging ->
                content(this, isDragging, currentComposer, 0)
            }
        }
        // composer must be non-null here or the assertion throws, and changed is passed through
        // unmasked.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composer!!, changed)
    }
}
