/*
 * Stores the latest trial state under the instance's lock and hands each change to the
 * subscriptions, which remove themselves from the list on close. Observers are always called
 * outside the lock, on a snapshot of the list, so a callback may subscribe, close or set the state
 * without holding the lock.
 */
package com.yandex.alice.trialrequests;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.yandex.alice.protos.api.alice_mode_info.TAlice2TrialState;

/**
 * Keeps the trial state that the responses report and hands each change to the subscribers.
 */
public final class Alice2TrialStateInfoHolderImpl implements Alice2TrialStateInfoHolder {

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private TAlice2TrialState mState;

    @Override
    public synchronized TAlice2TrialState getState() {
        return mState;
    }

    @Override
    public void setState(TAlice2TrialState state) {
        List<Subscription> subscriptions;
        synchronized (this) {
            mState = state;
            // Because the copy is taken under the lock, a subscription closed during this delivery
            // still gets this state, and one added during it waits for the next change.
            subscriptions = new ArrayList<>(mSubscriptions);
        }
        for (Subscription subscription : subscriptions) {
            subscription.deliver(state);
        }
    }

    @Override
    public Closeable subscribe(boolean notifyCurrent, boolean skipNull, Function1<TAlice2TrialState, Unit> observer) {
        Subscription subscription = new Subscription(skipNull, observer);
        TAlice2TrialState current;
        synchronized (this) {
            mSubscriptions.add(subscription);
            // The current state is read in the same locked step as the add, so no later setState
            // is missed. A concurrent setState may still reach the new observer before or after
            // the delivery below.
            current = mState;
        }
        if (notifyCurrent) {
            subscription.deliver(current);
        }
        return subscription;
    }

    private final class Subscription implements Closeable {
        private final boolean mSkipNull;
        private final Function1<TAlice2TrialState, Unit> mObserver;

        Subscription(boolean skipNull, Function1<TAlice2TrialState, Unit> observer) {
            mSkipNull = skipNull;
            mObserver = observer;
        }

        void deliver(TAlice2TrialState state) {
            // With skipNull, nulls are dropped both on subscribe and on later changes. Setting the
            // same state twice delivers it twice.
            if (state != null || !mSkipNull) {
                mObserver.invoke(state);
            }
        }

        @Override
        public void close() {
            synchronized (Alice2TrialStateInfoHolderImpl.this) {
                // Subscription does not override equals, so remove matches this instance only, and
                // a second close removes nothing.
                mSubscriptions.remove(this);
            }
        }
    }
}
