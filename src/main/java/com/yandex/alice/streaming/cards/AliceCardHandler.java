package com.yandex.alice.streaming.cards;

import java.util.ArrayList;

/**
 * Every method defaults to doing nothing; canHandle returns false and getCurrentCard returns null
 * unless overridden.
 */
public interface AliceCardHandler {
    default void addCards(ArrayList cards) {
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
