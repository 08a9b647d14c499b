// Stand-in for the browser engine's ObserverList (its native library is not available).
package org.chromium.base;

/**
 * Returns rewindable iterators from both factories and routes iteration-depth decrements to the
 * alicekit list's compaction.
 */
public class ObserverList<E> extends ObserverListBase<E> {
    // hand-written
    public boolean mEnableThreadAsserts;

    @Override
    public ObserverList$ObserverListIterator<E> iterator() {
        return new ObserverList$ObserverListIterator<E>(this);
    }

    public ObserverList$ObserverListIterator<E> rewindableIterator() {
        return new ObserverList$ObserverListIterator<E>(this);
    }

    public void assertSameThreadUsed() {
    }

    public void decrementIterationDepthAndCompactIfNeeded() {
        _$$Nest$mdecrementIterationDepthAndCompactIfNeeded(this);
    }

    public static void decrementIterationDepthAndCompactIfNeeded(com.yandex.alicekit.core.base.ObserverList<?> list) {
        _$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
    }

    public static void _$$Nest$mdecrementIterationDepthAndCompactIfNeeded(ObserverList<?> list) {
        com.yandex.alicekit.core.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
    }
}
