/*
 * Gives a state observer that ignores states until the predicate accepts one, then runs the action
 * and removes itself from the holder's listener list. The holder must be the one it was registered
 * with, or the removal has no effect on the right list.
 */
package com.yandex.alice.io.engine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.quasar.protobuf.AliceState;

/**
 * Runs the action once for the first state matching the predicate, then unregisters itself.
 */
public final class OneShotStateObserver implements IOStateObserver {

    public final Function1<AliceState.State, Boolean> predicate;
    public final Function1<AliceState.State, Unit> action;
    public final IOStateHolder holder;

    public OneShotStateObserver(Function1<AliceState.State, Boolean> predicate,
            Function1<AliceState.State, Unit> action, IOStateHolder holder) {
        this.predicate = predicate;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(AliceState.State newValue) {
        // States the predicate rejects leave the observer registered, so it keeps waiting for a
        // later match.
        if (predicate.invoke(newValue)) {
            action.invoke(newValue);
            // Removal comes after the action, so if the action throws, the observer stays
            // registered and can fire again.
            holder.listeners.removeObserver(this);
        }
    }

}
