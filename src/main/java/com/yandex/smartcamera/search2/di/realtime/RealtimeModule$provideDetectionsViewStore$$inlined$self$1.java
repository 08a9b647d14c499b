/*
 * Supplies two shared Function1 instances that hand back whatever they are given.
 */
package com.yandex.smartcamera.search2.di.realtime;

import kotlin.jvm.functions.Function1;

/** Identity function: returns its argument unchanged for every variant. */
public final class RealtimeModule$provideDetectionsViewStore$$inlined$self$1 implements Function1 {
    /**
     * Shared instances with ids 0 and 1. Because invoke returns its input for either id, both give
     * the same result, for example invoke(x) returns x.
     */
    public static final RealtimeModule$provideDetectionsViewStore$$inlined$self$1 INSTANCE = new RealtimeModule$provideDetectionsViewStore$$inlined$self$1(0);
    public static final RealtimeModule$provideDetectionsViewStore$$inlined$self$1 INSTANCE2 = new RealtimeModule$provideDetectionsViewStore$$inlined$self$1(1);
    public final int id;

    public RealtimeModule$provideDetectionsViewStore$$inlined$self$1(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int variant = this.id;
        // A null argument comes back as null; no cast or copy is made.
        return value;
    }
}
