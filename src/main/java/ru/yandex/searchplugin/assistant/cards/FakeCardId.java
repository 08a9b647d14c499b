/*
 * Process-wide counter that hands out card ids, starting from one.
 */
package ru.yandex.searchplugin.assistant.cards;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FakeCardId {
    public static final AtomicInteger COUNTER = new AtomicInteger();
}
