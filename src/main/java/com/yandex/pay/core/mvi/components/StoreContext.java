package com.yandex.pay.core.mvi.components;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Bundles the reduce and postSideEffect callbacks handed to store logic: reduce applies a
 * function to the state and returns the new state. equals and hashCode call
 * both fields directly, so neither may be null.
 */
public final class StoreContext {

    public final Function1<Function1<Object, Object>, Object> reduce;

    public final Function2<Object, Continuation<? super Unit>, Object> postSideEffect;

    public StoreContext(Function1<Function1<Object, Object>, Object> reduce, Function2<Object, Continuation<? super Unit>, Object> postSideEffect) {
        this.reduce = reduce;
        this.postSideEffect = postSideEffect;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoreContext)) {
            return false;
        }
        StoreContext that = (StoreContext) o;
        return reduce.equals(that.reduce) && postSideEffect.equals(that.postSideEffect);
    }

    @Override
    public final int hashCode() {
        int result = reduce.hashCode();
        result = 31 * result + postSideEffect.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "StoreContext(reduce=" + reduce + ", postSideEffect=" + postSideEffect + ")";
    }
}
