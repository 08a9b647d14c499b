package com.yandex.pay.core.mvi.components;

import com.yandex.quark.impl.QuarkImpl$start$6;

/**
 * Bundles the reduce and postSideEffect callbacks handed to store logic. equals and hashCode call
 * both fields directly, so neither may be null.
 */
public final class StoreContext {

    public final QuarkImpl$start$6 reduce;

    public final YPayStore$1$1 postSideEffect;

    public StoreContext(QuarkImpl$start$6 reduce, YPayStore$1$1 postSideEffect) {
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
