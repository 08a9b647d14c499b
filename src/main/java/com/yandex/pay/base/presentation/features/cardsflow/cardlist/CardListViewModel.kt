/*
 * Drives the card list screen state. It starts with loading placeholders, sized from the card
 * state the repository already holds, and replaces them with one card item per card each time the
 * cards flow emits a non-null list.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.util.Log
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import kotlinx.coroutines.flow.catch

/**
 * The initial state is built from the repository state at construction time only.
 */
internal class CardListViewModel(
    config: DefaultStoreConfig,
    routerImpl: FullscreenRouterImpl,
    private val getCardsUseCase: GetCardsUseCase,
    private val selectCardUseCase: SelectCardUseCase,
    logger: `CardListViewModel$CardsRepositoryHolder`
) : BaseViewModel<CardListUiState, Nothing>(
    CardListUiState(loadingItems(logger)),
    config,
    routerImpl
) {

    companion object {
        // One loading placeholder per already known card, a single one while the cards are not known yet
        private fun loadingItems(logger: `CardListViewModel$CardsRepositoryHolder`): List<CardListRecyclerAdapter.Item> {
            // With Data holding three cards this gives three placeholders, while Error and Initial
            // give null, which the elvis turns into one placeholder.
            val itemsCount = when (val value = (logger.metricaReporter as UserCardsRepositoryImpl).action.value) {
                is UserCardState.Data -> value.cards.size
                UserCardState.Error, UserCardState.Initial -> null
            } ?: 1
            return buildList {
                repeat(itemsCount) {
                    add(CardListRecyclerAdapter.Item.Loading)
                }
            }
        }
    }

    init {
        intent {
            // Failures are only logged, after which the flow completes, so the state stays as it
            // was.
            getCardsUseCase.execute(Unit).catch { e ->
                Log.e("CardListViewModel", "${e.message}")
            }.collect {
                // Each emission replaces the whole item list, casting every element to UserCard.
                reducer {
                    // null means the cards are not loaded yet: the loading placeholders stay.
                    it?.let { cards -> CardListUiState(cards.map { card -> CardListRecyclerAdapter.Item.Card(card as UserCard) }) } ?: state
                }
            }
        }
    }
}
