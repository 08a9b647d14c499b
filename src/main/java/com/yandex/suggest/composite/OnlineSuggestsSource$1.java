/*
 * Connects the reactive outcome of an online request to a SuggestsSourceListener; each callback
 * passes on its outcome and then calls onFinish.
 */
package com.yandex.suggest.composite;

import com.yandex.searchlib.reactive.Subscriber;

class OnlineSuggestsSource$1 implements Subscriber<SuggestsSourceResult> {
    public final SuggestsSourceListener sourceListener;

    public OnlineSuggestsSource$1(SuggestsSourceListener listener) {
        this.sourceListener = listener;
    }

    @Override
    public final void onError(Throwable ex) {
        // The listener accepts only SuggestsSourceException, so any throwable, including an
        // interrupt, is wrapped with type "ONLINE" and method "GET".
        final SuggestsSourceException exception = new SuggestsSourceException("ONLINE", "GET", ex);
        final SuggestsSourceListener listener = this.sourceListener;
        listener.onError(exception);
        listener.onFinish();
    }

    @Override
    public final void onResult(SuggestsSourceResult result) {
        final SuggestsSourceListener listener = this.sourceListener;
        listener.onResultReady(result);
        listener.onFinish();
    }
}
