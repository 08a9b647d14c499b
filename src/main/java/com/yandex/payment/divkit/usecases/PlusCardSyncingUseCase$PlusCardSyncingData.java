/*
 * Holder of a card list plus the position of the Plus card within it; the constructor stores both
 * values as given.
 */
package com.yandex.payment.divkit.usecases;

import java.util.List;

public final class PlusCardSyncingUseCase$PlusCardSyncingData {

    public final List cards;
    public final int plusCardIndex;

    public PlusCardSyncingUseCase$PlusCardSyncingData(List cards, int plusCardIndex) {
        this.cards = cards;
        this.plusCardIndex = plusCardIndex;
    }
}
