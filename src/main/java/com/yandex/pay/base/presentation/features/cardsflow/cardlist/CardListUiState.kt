package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.core.models.cards.UserCard

/**
 * Cards in display order; the fragment appends Header after them.
 */
internal data class CardListUiState(
    val cards: List<UserCard>
)
