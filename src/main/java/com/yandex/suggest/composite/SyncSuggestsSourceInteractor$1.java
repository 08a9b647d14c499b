/*
 * Subscriber for one setUserQuery request of SyncSuggestsSourceInteractor, holding the query and
 * cursor position it was created with. A successful result goes to the interactor's current
 * listener as the result and then a finish notice. A second task on the same interrupt and UI
 * executors then looks up a blue link suggest, and SyncSuggestsSourceInteractor$2 handles its
 * answer. Errors reach the listener as a SuggestsSourceException, except interruptions.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.SuggestsErrorSubscriber;
import com.yandex.suggest.SuggestsContainer;

class SyncSuggestsSourceInteractor$1 extends SuggestsErrorSubscriber<SuggestsSourceResult> {
    public final int val$cursorPos;
    public final SyncSuggestsSourceInteractor this$0;
    public final String val$query;

    public SyncSuggestsSourceInteractor$1(SyncSuggestsSourceInteractor syncSuggestsSourceInteractor, String query, int cursorPos) {
        this.this$0 = syncSuggestsSourceInteractor;
        this.val$query = query;
        this.val$cursorPos = cursorPos;
    }

    @Override
    public void onResult(@NonNull SuggestsSourceResult suggestsSourceResult) {
        // With no listener set, the result is dropped and no blue link lookup starts.
        if (this.this$0.mSourceListener == null) {
            return;
        }
        final SuggestsContainer suggestsContainer = suggestsSourceResult.mSuggestsContainer;
        // Order matters: the listener sees the result before onFinish, and both come before the
        // blue link lookup is scheduled.
        this.this$0.mSourceListener.onResultReady(suggestsSourceResult);
        this.this$0.mSourceListener.onFinish();
        // get blue link suggest
        final Observable observable = new Observable(new SyncSuggestsSourceInteractor$$ExternalSyntheticLambda3(
                this.this$0, suggestsContainer, this.val$query, this.val$cursorPos));
        // Same executors as the main request: work on the interrupt executor, delivery on the UI
        // executor.
        observable.mWorkerExecutor = this.this$0.mGetSuggestsInterruptExecutor;
        observable.mNotifyExecutor = this.this$0.mUiExecutor;
        // Added to mSearchSubscription, so cancelLastUserQuery cancels this follow-up lookup
        // together with the main request.
        this.this$0.mSearchSubscription.add(observable.subscribe(new SyncSuggestsSourceInteractor$2(this.this$0)));
    }

    @Override
    public void onError(@NonNull Throwable error) {
        // Interruptions are swallowed without telling the listener; the interrupt executor's
        // cancelLastCommand is used when a query is cancelled.
        if (error instanceof InterruptedException) {
            return;
        }
        if (this.this$0.mSourceListener != null) {
            // Other failures are wrapped with method name GET and the original error as cause.
            this.this$0.mSourceListener.onError(new SuggestsSourceException("", "GET", error));
        }
    }
}
