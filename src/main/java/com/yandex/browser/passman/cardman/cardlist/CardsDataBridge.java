/*
 * Holds two public, reassignable single-argument callbacks, each starting as a TabModelFunction
 * built with a different integer.
 */
package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.lib.tab.model.TabModelFunction;

import kotlin.jvm.functions.Function1;

public final class CardsDataBridge {

    /**
     * Non-final, so any holder of this bridge may replace the default callback.
     */
    public Function1 cardsChangeListener = new TabModelFunction(11);


    public Function1 showYandexCardsChangeListener = new TabModelFunction(12);
}
