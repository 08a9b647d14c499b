/*
 * Wraps one CardNetworkWithPatternChecker, set in the constructor and exposed as a final field,
 * and adds no behaviour of its own.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

public final class NetworkImageFacade {
    public final CardNetworkWithPatternChecker cardNetworkChecker;

    public NetworkImageFacade(CardNetworkWithPatternChecker cardNetworkChecker) {
        this.cardNetworkChecker = cardNetworkChecker;
    }
}
