/*
 * Receives the blue link suggest lookup started by SyncSuggestsSourceInteractor$1 and passes the
 * outcome to the interactor's current listener. The listener is reached on success and on failure,
 * so it is not left waiting either way.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.Subscriber;
import com.yandex.suggest.model.NavigationSuggest;

class SyncSuggestsSourceInteractor$2 implements Subscriber<NavigationSuggest> {
    public final SyncSuggestsSourceInteractor this$0;

    public SyncSuggestsSourceInteractor$2(SyncSuggestsSourceInteractor syncSuggestsSourceInteractor) {
        this.this$0 = syncSuggestsSourceInteractor;
    }

    @Override
    public void onResult(@NonNull NavigationSuggest navigationSuggest) {
        if (this.this$0.mSourceListener != null) {
            this.this$0.mSourceListener.onBlueLinkSuggestReady(navigationSuggest);
        }
    }

    @Override
    public void onError(@NonNull Throwable error) {
        if (this.this$0.mSourceListener != null) {
            // A failed lookup is reported as a null blue link suggest, not as an error.
            this.this$0.mSourceListener.onBlueLinkSuggestReady(null);
        }
    }
}
