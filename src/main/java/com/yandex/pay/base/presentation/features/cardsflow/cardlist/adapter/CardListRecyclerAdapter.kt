/*
 * Defines the item kinds the card list can show, each carrying the view type number that tells
 * them apart.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter

import com.yandex.pay.base.core.models.cards.UserCard

internal abstract class CardListRecyclerAdapter {

    sealed class Item(val viewType: Int) {
        object Header : Item(viewType = 2)
        data class Card(val userCard: UserCard) : Item(viewType = 1)
        object AddNewCard : Item(viewType = 3)
        object Loading : Item(viewType = 4)
    }
}
