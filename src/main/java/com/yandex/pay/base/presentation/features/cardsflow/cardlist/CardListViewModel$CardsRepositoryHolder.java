package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

/**
 * The user cards repository handed to {@link CardListViewModel}, which reads the known card count from it.
 * Moved out of the merged com.yandex.music.MusicLogger (its UserCardsRepositoryImpl role, built only by
 * passport's RegRouter_Factory case 20); the slot keeps its name.
 */
public final class CardListViewModel$CardsRepositoryHolder {
    public final Object metricaReporter;

    public CardListViewModel$CardsRepositoryHolder(Object metricaReporter) {
        this.metricaReporter = metricaReporter;
    }
}
