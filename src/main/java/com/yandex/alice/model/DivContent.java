package com.yandex.alice.model;

/**
 * The legacy div content of a card (Card.divContent): the parsed legacy div data, which readers
 * cast to com.yandex.div.DivData.
 */
public final class DivContent {
    public final Object mDivData;

    public DivContent(Object divData) {
        this.mDivData = divData;
    }
}
