/*
 * Screen state carrying the BoundCard of a finished binding, stored as given.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

import com.yandex.payment.sdk.core.data.BoundCard;

public final class CardScreen$State$SuccessBind extends CardScreen$State {
    public final BoundCard card;

    public CardScreen$State$SuccessBind(BoundCard card) {
        this.card = card;
    }
}
