// Stand-in for the browser engine's ObserverList: declares the iterator type that callers name ObserverList.ObserverListIterator.
package org.chromium.base;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ObserverListBase<E> extends com.yandex.alicekit.core.base.ObserverList<E> {
    /** Iterates the observers present when it was made; observers removed meanwhile are skipped. */
    public class ObserverListIterator implements Iterator<E> {
        private int mListEndMarker;
        private int mIndex;
        private boolean mIsExhausted;

        public ObserverListIterator() {
            mIterationDepth++;
            mListEndMarker = mObservers.size();
        }

        @Override
        public boolean hasNext() {
            int lookupIndex = mIndex;
            while (lookupIndex < mListEndMarker && mObservers.get(lookupIndex) == null) lookupIndex++;
            if (lookupIndex < mListEndMarker) return true;
            finish();
            return false;
        }

        @Override
        public E next() {
            while (mIndex < mListEndMarker && mObservers.get(mIndex) == null) mIndex++;
            if (mIndex < mListEndMarker) return mObservers.get(mIndex++);
            finish();
            throw new NoSuchElementException();
        }

        /** Starts over from the first observer, taking in the ones added since. */
        public void rewind() {
            if (mIsExhausted) {
                mIsExhausted = false;
                mIterationDepth++;
            }
            mIndex = 0;
            mListEndMarker = mObservers.size();
        }

        private void finish() {
            if (!mIsExhausted) {
                mIsExhausted = true;
                _$$Nest$mdecrementIterationDepthAndCompactIfNeeded(ObserverListBase.this);
            }
        }
    }
}
