/*
 * Keeps observers in insertion order, with no duplicates or nulls. Each iterator raises an
 * iteration depth. While the depth is above zero, removal and clear only null out slots, so
 * indexes held by running iterators stay valid. When the last iterator reports its end through
 * hasNext or next, the depth returns to zero and the null slots are dropped. The depth drops only
 * then, so an iteration left unfinished keeps removals as null slots.
 */
package com.yandex.alicekit.core.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A list of observers that may be changed while it is being iterated. An observer removed during
 * an iteration leaves a null slot, and the slots are compacted once the last iteration ends.
 */
public class ObserverList<E> implements Iterable<E> {
    public final ArrayList<E> mObservers = new ArrayList<>();
    public int mIterationDepth;
    /**
     * Counts live observers only, unlike the list's length, which also counts null slots left
     * during iteration.
     */
    public int mCount;
    public boolean mNeedsCompact;

    public boolean addObserver(E obs) {
        // Adding is not guarded by the depth: an observer added during iteration lands past every
        // running iterator's end marker, so the next iteration is the first to see it.
        if (obs == null || mObservers.contains(obs)) return false;
        mObservers.add(obs);
        mCount++;
        return true;
    }

    public boolean removeObserver(E obs) {
        if (obs == null) return false;
        int index = mObservers.indexOf(obs);
        if (index == -1) return false;
        if (mIterationDepth == 0) {
            mObservers.remove(index);
        } else {
            // For example, [A, B, C] with B removed mid-iteration becomes [A, null, C] with size
            // 2, and compaction later gives [A, C].
            mNeedsCompact = true;
            mObservers.set(index, null);
        }
        mCount--;
        return true;
    }

    public boolean hasObserver(E obs) {
        return mObservers.contains(obs);
    }

    public void clear() {
        mCount = 0;
        if (mIterationDepth == 0) {
            mObservers.clear();
            return;
        }
        for (int i = 0; i < mObservers.size(); i++) mObservers.set(i, null);
        mNeedsCompact = true;
    }

    public int size() {
        return mCount;
    }

    public boolean isEmpty() {
        return mCount == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return new ObserverListIterator();
    }

    private void compact() {
        // Walks backwards, so removing a slot does not shift the slots still to be checked.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            if (mObservers.get(i) == null) mObservers.remove(i);
        }
    }

    private void decrementIterationDepthAndCompactIfNeeded() {
        mIterationDepth--;
        if (mIterationDepth <= 0 && mNeedsCompact) {
            mNeedsCompact = false;
            compact();
        }
    }

    public static void _$$Nest$mdecrementIterationDepthAndCompactIfNeeded(ObserverList<?> list) {
        list.decrementIterationDepthAndCompactIfNeeded();
    }

    /** Walks the observers present when it started, skipping the ones removed since. */
    public class ObserverListIterator implements Iterator<E> {
        private final int mListEndMarker;
        private int mIndex;
        private boolean mIsExhausted;

        ObserverListIterator() {
            mIterationDepth++;
            // Fixes the end at the current length, so later additions are not visited by this
            // iterator.
            mListEndMarker = mObservers.size();
        }

        @Override
        public boolean hasNext() {
            int lookupIndex = mIndex;
            while (lookupIndex < mListEndMarker && mObservers.get(lookupIndex) == null) {
                lookupIndex++;
            }
            if (lookupIndex < mListEndMarker) return true;
            // The flag makes sure this iterator lowers the depth once, however often hasNext or
            // next is called after the end.
            if (!mIsExhausted) {
                mIsExhausted = true;
                decrementIterationDepthAndCompactIfNeeded();
            }
            return false;
        }

        @Override
        public E next() {
            while (mIndex < mListEndMarker && mObservers.get(mIndex) == null) mIndex++;
            if (mIndex < mListEndMarker) return mObservers.get(mIndex++);
            if (!mIsExhausted) {
                mIsExhausted = true;
                decrementIterationDepthAndCompactIfNeeded();
            }
            throw new NoSuchElementException();
        }
    }
}
