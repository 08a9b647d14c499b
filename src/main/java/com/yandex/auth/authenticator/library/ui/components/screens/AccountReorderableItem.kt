package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function4
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.chromium.ui.util.AttrUtils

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
        // The index comes from the lazy list and must stay within items.
        val item = items[index]
        // The reorderable library tracks the dragged row by item.id.asKey, so this key must equal
        // the key the lazy list uses for the row.
        AttrUtils.ReorderableItem(
            lazyScope,
            listState,
            item.id.asKey,
            Modifier.padding(horizontal = 24.dp),
            AccountCellSurfaceContent(item, onKeyAccountClick)
        )
    }
}
