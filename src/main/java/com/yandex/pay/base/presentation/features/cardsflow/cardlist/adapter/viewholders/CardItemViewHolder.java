/*
 * Holds one card row of the card list. The given CardItemView becomes the holder's item view and
 * is kept in a typed field, so callers need no cast.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.pay.base.presentation.views.card.CardItemView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {

    public final CardItemView cardItemView;

    public CardItemViewHolder(CardItemView cardItemView) {
        super(cardItemView);
        this.cardItemView = cardItemView;
    }
}
