/*
 * Reduces an AllChatsViewModel.State by copying it with one section replaced by loaded data, with
 * the section chosen by the variant given at construction. The chats list is untyped and cast
 * inside each branch. Callers must pass chat list models for variant 0 and filter models
 * otherwise, or the cast fails. All other state fields carry over unchanged through copy.
 */
package com.yandex.chatlist.presentation.allchats.viewmodel

import androidx.viewpager.widget.`ViewPagerApp$1`
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterListUiItem
import com.yandex.chatlist.toUiItem
import com.yandex.xplat.common.`KromiseKt$$ExternalSyntheticLambda0`
import com.yandex.yazeka.chatlist.api.domain.model.ChatFilterDomainModel
import com.yandex.yazeka.chatlist.api.domain.model.ChatListDomainModel
import ru.yandex.common.util.Views

// Variant 0 puts the sorted chat list into the state, any other variant puts the filter chips.
class AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda0(
    val chats: List<*>?,
    val viewModel: AllChatsViewModel,
    val variant: Int
) : Function1<AllChatsViewModel.State, AllChatsViewModel.State> {
    override fun invoke(state: AllChatsViewModel.State): AllChatsViewModel.State {
        when (variant) {
            0 -> {
                // The unchecked cast throws if chats is null, unlike the chips branch. Items are
                // sorted before mapping. Each item gets five callbacks bound to viewModel, and two
                // callback classes are each built twice, with variants 0 and 1.
                val chatItems = Views.toImmutableList(
                    (chats as Iterable<ChatListDomainModel>).sortedWith(`ViewPagerApp$1`(28)).map {
                        it.toUiItem(
                            AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda1(
                                viewModel,
                                0
                            ),
                            AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda2(
                                viewModel,
                                0
                            ),
                            `KromiseKt$$ExternalSyntheticLambda0`(viewModel, 14),
                            AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda1(
                                viewModel,
                                1
                            ),
                            AllChatsViewModelLaunchChatsObserving1ExternalSyntheticLambda2(
                                viewModel,
                                1
                            )
                        )
                    }
                )
                return state.copy(chatsState = AllChatsViewModel.LoadState.Loaded(chatItems))
            }

            else -> {
                // A null list becomes an empty chip list through orEmpty.
                val chips =
                    chats?.map { (it as ChatFilterDomainModel).toUiItem() }.orEmpty()
                // The selection is read from the use case on each call, not from the list, and is
                // null when getActiveFilter returns null.
                val selected = viewModel.activeFilterUseCase.getActiveFilter()?.toUiItem()
                return state.copy(
                    chipsFilterState = AllChatsViewModel.LoadState.Loaded(
                        ChipsFilterListUiItem(
                            selectedItem = selected,
                            items = Views.toImmutableList(chips.filterNot { it.id == "recent_chats" })
                        )
                    )
                )
            }
        }
    }
}
