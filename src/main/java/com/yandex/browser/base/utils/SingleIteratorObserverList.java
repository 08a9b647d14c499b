package com.yandex.browser.base.utils;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * iterator() returns the same rewound instance every time, so a nested loop resets the outer
 * loop's position.
 */
public final class SingleIteratorObserverList extends ObserverList {
    public final ObserverList$ObserverListIterator mRewindableIterator;

    public SingleIteratorObserverList() {
        Thread.currentThread().getId();
        this.mRewindableIterator = rewindableIterator();
    }

    @Override
    public final Iterator iterator() {
        Thread.currentThread().getId();
        ObserverList$ObserverListIterator iterator = this.mRewindableIterator;
        iterator.rewind();
        return iterator;
    }
}
