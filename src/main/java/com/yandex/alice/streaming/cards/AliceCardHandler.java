/*
 * Card handler contract in which every method has a default: no-ops, canHandle false,
 * getCurrentCard null.
 */
package com.yandex.alice.streaming.cards;

import java.util.List;

public interface AliceCardHandler {
    default void addCards(List cards) {
    }

    default void cancel() {
    }

    default boolean canHandle() {
        return false;
    }

    default void clearCards() {
    }

    default AliceCard getCurrentCard() {
        return null;
    }
}
