/*
 * Wraps another iterator and passes hasNext and next straight through, casting each element from
 * next to TabSavableData, so an element of another type fails there with ClassCastException.
 */
package com.yandex.browser.session;

import com.yandex.browser.session.api.tab.TabSavableData;

import java.util.Iterator;

public final class SessionServiceImpl$OutIterator implements Iterator {

    public final Iterator mInIterator;

    public SessionServiceImpl$OutIterator(Iterator inIterator) {
        this.mInIterator = inIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.mInIterator.hasNext();
    }

    @Override
    public final Object next() {
        return (TabSavableData) this.mInIterator.next();
    }
}
