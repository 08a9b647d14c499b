/*
 * Adapts reactive subscriptions to the Cancellable interface. Cancelling always unsubscribes the
 * subscription first, and then cancels the executor's last command when an executor was given.
 * EMPTY is a shared Cancellable instance built from a preset lambda.
 */
package com.yandex.suggest.image;

import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.SimpleSubscription;
import com.yandex.suggest.div.DivUtils$$ExternalSyntheticLambda0;

public abstract class Cancellables {

    public static final DivUtils$$ExternalSyntheticLambda0 EMPTY = new DivUtils$$ExternalSyntheticLambda0(24);

    public static class CancellableSubscription implements Cancellable {

        public final SimpleSubscription mSubscription;
        public final InterruptExecutor mExecutor;

        public CancellableSubscription(SimpleSubscription subscription, InterruptExecutor executor) {
            mSubscription = subscription;
            mExecutor = executor;
        }

        @Override
        public final void cancel() {
            mSubscription.unsubscribe();
            // The executor is optional: with null, only the subscription is cancelled.
            if (mExecutor != null) {
                mExecutor.cancelLastCommand();
            }
        }
    }

    public static Cancellable fromSubscription(SimpleSubscription subscription, InterruptExecutor executor) {
        return new CancellableSubscription(subscription, executor);
    }
}
