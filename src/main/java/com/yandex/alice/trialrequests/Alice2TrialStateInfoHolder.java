package com.yandex.alice.trialrequests;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState;

/**
 * Holds the latest trial state of the account and tells subscribers when it changes.
 */
public interface Alice2TrialStateInfoHolder {
    /** The latest known state, or null while none is known. */
    TAlice2TrialState getState();

    /** Stores the state that the latest response reports and tells the subscribers. */
    void setState(TAlice2TrialState state);

    /**
     * Subscribes to state changes. With notifyCurrent the known state is delivered at once; with
     * skipNull an unknown state is not delivered. Closing the result ends the subscription.
     */
    Closeable subscribe(boolean notifyCurrent, boolean skipNull, Function1<TAlice2TrialState, Unit> observer);
}
