/*
 * Renders the passport account at a given index as a lazy-list row through AccountListItem, padded
 * 24 dp horizontally and using the ID accessory type. Unlike account cells, these rows are not
 * wrapped in ReorderableItem, so they cannot be dragged. invoke builds the composable and runs it
 * with the caller's composer.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.auth.authenticator.library.ui.components.controls.AccessoryType
import com.yandex.auth.authenticator.library.ui.components.controls.AccountListItem
import com.yandex.auth.authenticator.ui.items.AccountListUiItem
import kotlin.jvm.functions.Function4

class PassportListItem(
    private val items: List<AccountListUiItem.Passport>,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        lazyScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // items[index] is read inside the composable body, so an index past the end throws when
        // the body runs rather than when invoke starts.
        val body: @Composable () -> Unit = {
            AccountListItem(
                item = items[index],
                modifier = Modifier.padding(horizontal = 24.dp),
                type = AccessoryType.ID,
                false,
                null,
                null
            )
        }
        // The mask keeps only the lowest change bit; for example, 5 becomes 1 and 4 becomes 0.
        @Suppress("UNCHECKED_CAST") (body as Function2<Composer?, Int, Unit>)(composer, changed and 1)
    }
}
