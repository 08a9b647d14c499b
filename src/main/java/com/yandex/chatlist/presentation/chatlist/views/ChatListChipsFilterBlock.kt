package com.yandex.chatlist.presentation.chatlist.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.util._FileSystems.Companion.ChipsFilterBlockShimmer
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilter
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterListUiItem
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem

@Composable
fun ChatListChipsFilterBlock(
    state: ChatListViewModel.LoadState,
    modifier: Modifier,
    onFilterSelected: (ChipsFilterUiItem) -> Unit,
) {
    // An error shows nothing. Loading shows a shimmer.
    when (state) {
        is ChatListViewModel.LoadState.Error -> Unit
        is ChatListViewModel.LoadState.Loading -> {
            ChipsFilterBlockShimmer(modifier.fillMaxWidth().wrapContentHeight())
        }
        is ChatListViewModel.LoadState.Loaded -> {
            val data = state.data as ChipsFilterListUiItem
            // A loaded but empty list also shows nothing.
            if (data.items.isNotEmpty()) {
                // With no selection, the first item is shown as selected.
                ChipsFilter(
                    data.items,
                    data.selectedItem ?: data.items.first(),
                    modifier.fillMaxWidth().wrapContentHeight(),
                    { item -> onFilterSelected(item) },
                )
            }
        }
    }
}
