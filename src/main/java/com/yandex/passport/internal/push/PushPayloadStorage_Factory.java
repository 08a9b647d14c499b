/*
 * Dagger factory that builds a new PushPayloadStorage on every get call and needs no dependencies.
 */
package com.yandex.passport.internal.push;

import dagger.internal.Factory;

public final class PushPayloadStorage_Factory implements Factory {
    @Override
    public final Object get() {
        return new PushPayloadStorage();
    }
}
