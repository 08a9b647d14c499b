package com.yandex.smartcamera.search2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The identity lens's two halves (Lens.self() and the sub-stores that scope the whole state):
 * kind 7 is get (the state itself), kind 8 is set (the new state replaces the old).
 */
public final /* synthetic */ class TabsConfig$$ExternalSyntheticLambda0<T> implements Function1<T, T>, Function2<T, T, T> {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ TabsConfig$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final T invoke(T state) {
        return state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final T invoke(T state, T subState) {
        return subState;
    }
}
