package com.galraro.observerlist;

/**
 * The observer list the search start screens and {@code ListenerList$1} use: the same list as
 * alicekit's (null slots while iterating, compacted after the last pass). Its creators pass an int
 * (2 at both); what that value selects is in no file, so it is only kept.
 */
public class ObserverList<E> extends com.yandex.alicekit.core.base.ObserverList<E> {
    public final int mKind;

    public ObserverList(int kind) {
        this.mKind = kind;
    }

    /** The other synthetic accessor name of the same end-of-pass step. */
    public static void _access$400(ObserverList<?> list) {
        _$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
    }
}
