/*
 * Works like a simpler ObserverList: one flag, instead of a depth, marks that an iteration is
 * under way. iterator() sets the flag, and the iterator clears it once hasNext finds no more
 * entries. At that point the null slots left by removal or clear are dropped.
 */
package com.yandex.alicekit.core.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An observer list walked by one iteration at a time, as when notifying from one thread. Observers
 * removed during the iteration are skipped; ones added during it wait for the next.
 */
public class SingleIteratorObserverList<E> implements Iterable<E> {
    private final ArrayList<E> mObservers = new ArrayList<>();
    /**
     * Set by iterator() itself rather than by the first next, so an iterator that is created but
     * never run to its end keeps later removals as null slots.
     */
    private boolean mIterating;
    private boolean mNeedsCompact;

    public boolean addObserver(E observer) {
        if (observer == null || mObservers.contains(observer)) return false;
        return mObservers.add(observer);
    }

    public boolean removeObserver(E observer) {
        int index = mObservers.indexOf(observer);
        if (index == -1) return false;
        if (mIterating) {
            // Nulling the slot instead of removing it keeps the open iterator's index and end
            // pointing at the same entries.
            mObservers.set(index, null);
            mNeedsCompact = true;
        } else {
            mObservers.remove(index);
        }
        return true;
    }

    public boolean hasObserver(E observer) {
        return observer != null && mObservers.contains(observer);
    }

    public void clear() {
        if (mIterating) {
            for (int i = 0; i < mObservers.size(); i++) mObservers.set(i, null);
            mNeedsCompact = true;
        } else {
            mObservers.clear();
        }
    }

    public boolean isEmpty() {
        // Null slots are skipped, so a list cleared mid-iteration already reads as empty.
        for (E observer : mObservers) {
            if (observer != null) return false;
        }
        return true;
    }

    @Override
    public Iterator<E> iterator() {
        mIterating = true;
        // Captured once: observers added later sit at or past this index and are not visited.
        final int end = mObservers.size();
        return new Iterator<E>() {
            private int mIndex;
            private boolean mDone;

            @Override
            public boolean hasNext() {
                while (mIndex < end && mObservers.get(mIndex) == null) mIndex++;
                if (mIndex < end) return true;
                finish();
                return false;
            }

            @Override
            public E next() {
                // Calling hasNext here both skips null slots and, at the end, runs finish before
                // the exception is thrown.
                if (!hasNext()) throw new NoSuchElementException();
                return mObservers.get(mIndex++);
            }

            private void finish() {
                if (mDone) return;
                mDone = true;
                mIterating = false;
                if (mNeedsCompact) {
                    mNeedsCompact = false;
                    // Walks backwards, so each removal leaves the lower indexes still to be
                    // checked in place.
                    for (int i = mObservers.size() - 1; i >= 0; i--) {
                        if (mObservers.get(i) == null) mObservers.remove(i);
                    }
                }
            }
        };
    }
}
