/*
 * Holds the add-new-card row of the card list. The given AddNewCardItemView becomes the holder's
 * item view and is also kept in a typed field, so callers need no cast.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.pay.base.presentation.views.card.AddNewCardItemView;

public final class AddNewCardViewHolder extends RecyclerView.ViewHolder {

    public final AddNewCardItemView addNewCardItemView;

    public AddNewCardViewHolder(AddNewCardItemView addNewCardItemView) {
        super(addNewCardItemView);
        this.addNewCardItemView = addNewCardItemView;
    }
}
