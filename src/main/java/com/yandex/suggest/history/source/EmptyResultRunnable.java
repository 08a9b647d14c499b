/*
 * Delivers an empty suggests result to a listener and then finishes it, packaged as a Runnable
 * that can be posted to a handler. The constructor used sets the kind, and the kind picks the
 * source type recorded on the empty result.
 */
package com.yandex.suggest.history.source;

import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;

public final class EmptyResultRunnable implements Runnable {
    public final SuggestsSourceListener mListener;
    public final int mKind;

    public EmptyResultRunnable(SuggestsSourceListener listener) {
        mKind = 1;
        mListener = listener;
    }

    public EmptyResultRunnable(MigrationSource migrationSource, SuggestsSourceListener listener) {
        mKind = 0;

        mListener = listener;
    }

    @Override
    public final void run() {
        // Kind 0 is set by the constructor that takes a MigrationSource and tags the result
        // "local_cache". Any other kind, which is 1 from the single-argument constructor, tags it
        // "CONTEXT_SEARCH".
        switch (mKind) {
            case 0:
                SuggestsSourceResult result;
                SuggestsSourceListener listener;

                result = SuggestsSourceResult.createEmptyResult("local_cache");
                listener = mListener;
                listener.onResultReady(result);
                listener.onFinish();
                break;

            default:
                SuggestsSourceResult result1;
                SuggestsSourceListener listener1;

                result1 = SuggestsSourceResult.createEmptyResult("CONTEXT_SEARCH");
                listener1 = mListener;
                listener1.onResultReady(result1);
                listener1.onFinish();
                break;
        }
    }
}
