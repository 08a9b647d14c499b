/*
 * An Event whose payload is always Unit, for signals without data.
 */
package com.yandex.browser.books.base;

import kotlin.Unit;

public final class EmptyEvent extends Event {

    public EmptyEvent() {
        super(Unit.INSTANCE);
    }
}
