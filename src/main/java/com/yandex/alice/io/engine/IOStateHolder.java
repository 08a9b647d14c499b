/*
 * Holds the current Alice state, starting as NONE, and a list of observers that other code adds
 * and removes.
 */
package com.yandex.alice.io.engine;

import com.yandex.alicekit.core.base.ObserverList;

import ru.yandex.quasar.protobuf.AliceState;

public final class IOStateHolder {

    public final ObserverList<IOStateObserver> listeners = new ObserverList<>();
    public AliceState.State state = AliceState.State.NONE;

}
