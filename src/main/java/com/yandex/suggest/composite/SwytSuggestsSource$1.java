/*
 * Wraps a listener so that each asynchronous result from the inner source goes through
 * SwytSuggestsSource.makeResult for the original query before it is passed on. An error becomes an
 * empty result that carries the exception. The downstream listener therefore receives
 * onResultReady instead of onError, and onFinish still passes through unchanged.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.model.DataForLog;

import java.util.Collections;

class SwytSuggestsSource$1 extends ProxySuggestsSourceListener {
    public final String query;
    public final SwytSuggestsSource swytSource;

    public SwytSuggestsSource$1(SwytSuggestsSource source, SuggestsSourceListener listener, String query) {
        super(listener);
        this.query = query;
        this.swytSource = source;
    }

    @Override
    public final void onResultReady(SuggestsSourceResult result) {
        DataForLog dataForLog = SwytSuggestsSource.DATA_FOR_LOG;
        super.onResultReady(this.swytSource.makeResult(this.query, result));
    }

    @Override
    public final void onError(SuggestsSourceException exception) {
        // The error is wrapped in a one-element list, and makeResult can still insert the query
        // suggest into the empty result.
        super.onResultReady(
                this.swytSource.makeResult(
                        this.query, this.swytSource.makeEmptyResult(
                                Collections.singletonList(
                                        exception
                                )
                        )
                )
        );
    }
}
