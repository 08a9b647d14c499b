/*
 * Future completed from outside. set succeeds only when its compare-and-set from null wins, and
 * only a winning call runs complete.
 */
package com.yandex.xplat.common;

public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    public final boolean set(V obj) {
        if (!ATOMIC_HELPER.casValue(this, null, obj)) {
            return false;
        }
        complete(this);
        return true;
    }
}
