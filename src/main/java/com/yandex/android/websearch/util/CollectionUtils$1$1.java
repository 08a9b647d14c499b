/*
 * Flattens an iterator of Iterables into one iterator over all their elements, skipping empty
 * inner Iterables. advance moves to the next non-empty inner iterator, so mHasNext is true only
 * while mCurrentDelegate still has an element to return; remove is unsupported.
 */
package com.yandex.android.websearch.util;

import java.util.Collections;
import java.util.Iterator;

public final class CollectionUtils$1$1 implements Iterator {
      public Iterator mCurrentDelegate;
      public boolean  mHasNext;
      public final Iterator metaIt;

      public CollectionUtils$1$1(final Iterator metaIt) {
        this.metaIt = metaIt;
        advance();
      }

      /**
       * Every element of metaIt must be an Iterable, or the cast fails.
       */
      public final void advance() {
        while (metaIt.hasNext()) {
          final Iterator delegate = ((Iterable) metaIt.next()).iterator();
          if (delegate.hasNext()) {
            mCurrentDelegate = delegate;
            mHasNext = true;
            return;
          }
        }
        // With the outer iterator exhausted, next falls through to an empty iterator and throws
        // NoSuchElementException.
        mCurrentDelegate = Collections.emptyIterator();
        mHasNext = false;
      }

      @Override
      public final boolean hasNext() {
        return mHasNext;
      }

      @Override
      public final Object next() {
        final Object result = mCurrentDelegate.next();
        // Looking ahead after each element keeps hasNext exact; for [[a], [], [b]] this returns a,
        // advance skips the empty list, then returns b.
        if (mCurrentDelegate.hasNext()) {
          mHasNext = true;
        } else {
          advance();
        }
        return result;
      }

      @Override
      public final void remove() {
        throw new UnsupportedOperationException();
      }
    }
