/*
 * ObserverList that hands out one shared rewindable iterator instead of a fresh one per call.
 */
package com.yandex.browser.base.utils;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class SingleIteratorObserverList<E> extends ObserverList<E> {
    public final ObserverList$ObserverListIterator<E> mRewindableIterator;

    public SingleIteratorObserverList() {
        Thread.currentThread().getId();
        this.mRewindableIterator = rewindableIterator();
    }

    @Override
    public final ObserverList$ObserverListIterator<E> iterator() {
        Thread.currentThread().getId();
        ObserverList$ObserverListIterator<E> iterator = this.mRewindableIterator;
        // Rewinding the shared iterator means a nested or second iterator() call resets any loop
        // still using it.
        iterator.rewind();
        return iterator;
    }
}
