// Stand-in for the browser engine's ObserverList.ObserverListIterator (its native library is not available).
package org.chromium.base;

public class ObserverList$ObserverListIterator<T> extends ObserverListBase<E>.ObserverListIterator implements java.util.Iterator {
    public boolean hasNext() {
        return false;
    }

    public Runnable next() {
        return null;
    }

    public void rewind() {
    }
}
