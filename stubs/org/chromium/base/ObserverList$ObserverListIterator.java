// Stand-in for the browser engine's ObserverList.ObserverListIterator (its native library is not available).
package org.chromium.base;

public class ObserverList$ObserverListIterator<E> extends ObserverListBase<E>.ObserverListIterator {
    // hand-written
    public ObserverList$ObserverListIterator(ObserverList<E> list) {
        list.super();
    }
}
