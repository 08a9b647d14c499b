package com.yandex.chatlist.presentation.common.models.filters

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.yandex.chatlist.presentation.common.views.chipsfilter.ChipsFilterItemsIndexed
import kotlinx.collections.immutable.ImmutableList

/** A row of filter chips; [selected] is marked, and a tap on a chip goes to [onSelect]. */
@Composable
fun ChipsFilter(
    items: ImmutableList<ChipsFilterUiItem>,
    selected: ChipsFilterUiItem,
    modifier: Modifier,
    onSelect: (ChipsFilterUiItem) -> Unit,
) {
    // Each chip is drawn by the chips' own item body, with the gap after every chip but the last.
    val itemContent = ChipsFilterItemsIndexed(items, selected, onSelect, items)
    LazyRow(modifier = modifier) {
        items(items.size) { index -> itemContent(this, index, currentComposer, 0) }
    }
}
