/*
 * Factory whose get builds a new ConnectivityReducer on every call and caches nothing.
 */
package com.yandex.iot.connectivity.state;

import dagger.internal.Factory;

public final class ConnectivityReducer_Factory implements Factory {

    @Override  // dagger.internal.Factory
    public final Object get() {
        return new ConnectivityReducer();
    }
}
