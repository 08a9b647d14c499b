package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

/**
 * Card entry helper that the add-card view models get injected; it holds the card network checker
 * its factory hands in, and no caller uses a member of it yet.
 */
public final class CardNumberFormatter {
    public final CardNetworkWithPatternChecker cardNetworkChecker;

    public CardNumberFormatter(CardNetworkWithPatternChecker cardNetworkChecker) {
        this.cardNetworkChecker = cardNetworkChecker;
    }
}
