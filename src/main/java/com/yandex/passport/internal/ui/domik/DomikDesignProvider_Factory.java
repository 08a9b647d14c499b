/*
 * Dagger factory whose get returns a new DomikDesignProvider on every call.
 */
package com.yandex.passport.internal.ui.domik;

import dagger.internal.Factory;

public final class DomikDesignProvider_Factory implements Factory {
    @Override
    public final Object get() {
        return new DomikDesignProvider();
    }
}
