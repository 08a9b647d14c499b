package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter

/**
 * Card list items in display order (loading placeholders or cards); the fragment appends Header
 * after them.
 */
internal data class CardListUiState(
    val cards: List<CardListRecyclerAdapter.Item>
)
