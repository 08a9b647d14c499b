/*
 * Merges two async suggestion sources into one. Each request starts both sources, and each gets a
 * ResultInterceptor whose AccumulatorResultListener fills one slot of a ResultAccumulator shared
 * by the request. Once both slots hold a result, the accumulator calls the Reducer and forwards
 * the merged result to the caller's listener. A new request or cancelLastGetSuggests marks the
 * previous Task cancelled, so late results from an old request are dropped. Add and delete calls
 * go to both sources, and failures from either are collected and reported together.
 */
package com.yandex.suggest.composite.zip;

import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.model.IntentSuggest;

import java.util.List;

public class AsyncZipMixerSource extends AsyncSuggestSource {

    public final IAsyncSuggestsSource mFirstSource;
    public final IAsyncSuggestsSource mSecondSource;
    public final Reducer mReducer;
    public final boolean mNeedIntermediateResults;

    /**
     * Task of the most recent getSuggestsAsync call; null until the first call and replaced on
     * every call.
     */
    public Task mTask;

    public AsyncZipMixerSource(IAsyncSuggestsSource firstSource,
                               IAsyncSuggestsSource secondSource,
                               Reducer reducer, boolean needIntermediateResults) {
        mFirstSource = firstSource;
        mSecondSource = secondSource;
        mReducer = reducer;
        mNeedIntermediateResults = needIntermediateResults;
    }

    @Override
    public final String getType() {
        return "ZIP_MIXER";
    }

    @Override
    public final void getSuggestsAsync(final String text, final int count,
                                       final SuggestsSourceListener listener) {
        // Cancelling the old Task makes its accumulator stop calling onResultReady and onFinish
        // for the previous request, even if its sources still deliver.
        if (mTask != null) {
            mTask.mIsCancelled = true;
        }
        // A fresh Task and accumulator are created per request, so cancelling one request never
        // affects the results of the next.
        mTask = new Task(listener, mReducer, mNeedIntermediateResults);
        final ResultAccumulator accumulator = new ResultAccumulator(listener, mTask,
                mNeedIntermediateResults);

        // Each interceptor fills its own slot of the accumulator (0 - first source, 1 - second source)
        final ResultInterceptor firstInterceptor;
        synchronized (accumulator) {
            firstInterceptor = new ResultInterceptor(listener, new AccumulatorResultListener(accumulator, 0));
        }
        // The first source starts before the second interceptor exists and may already call back,
        // but the accumulator emits nothing until both slots are non-null.
        mFirstSource.getSuggestsAsync(text, count, firstInterceptor);
        final ResultInterceptor secondInterceptor;
        synchronized (accumulator) {
            secondInterceptor = new ResultInterceptor(listener, new AccumulatorResultListener(accumulator, 1));
        }
        mSecondSource.getSuggestsAsync(text, count, secondInterceptor);
    }

    @Override
    public final void addSuggest(final IntentSuggest suggest) throws SuggestsSourceException {
        // Stays null unless a source throws; the second source is still called when the first one
        // fails.
        List<Exception> causes = null;
        try {
            mFirstSource.addSuggest(suggest);
        } catch (Exception firstSourceException) {
            causes = AbstractSuggestsSource.appendCauseExceptions(causes, firstSourceException);
        }
        try {
            mSecondSource.addSuggest(suggest);
        } catch (Exception secondSourceException) {
            causes = AbstractSuggestsSource.appendCauseExceptions(causes, secondSourceException);
        }
        // Any exception from either source is raised here after both sources were tried.
        if (causes != null) {
            Exception[] resultCauses = new Exception[causes.size()];
            throwSourceMethodException("DELETE_ALL",
                    causes.toArray(resultCauses));
        }
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        List<Exception> causes = null;
        try {
            mFirstSource.deleteAllSuggests();
        } catch (Exception firstSourceException) {
            causes = AbstractSuggestsSource.appendCauseExceptions(causes, firstSourceException);
        }
        try {
            mSecondSource.deleteAllSuggests();
        } catch (Exception secondSourceException) {
            causes = AbstractSuggestsSource.appendCauseExceptions(causes, secondSourceException);
        }
        if (causes != null) {
            Exception[] resultCauses = new Exception[causes.size()];
            throwSourceMethodException("DELETE_ALL",
                    causes.toArray(resultCauses));
        }
    }

    @Override
    public final void deleteSuggest(IntentSuggest suggest) throws SuggestsSourceException {
        List<Exception> causes = null;
        try {
            mFirstSource.checkAndDeleteSuggest(suggest);
        } catch (Exception firstSourceException) {
            causes = AbstractSuggestsSource.appendCauseExceptions(causes, firstSourceException);
        }
        try {
            mSecondSource.checkAndDeleteSuggest(suggest);
        } catch (Exception secondSourceException) {
            causes = AbstractSuggestsSource.appendCauseExceptions(causes, secondSourceException);
        }
        if (causes != null) {
            Exception[] resultCauses = new Exception[causes.size()];
            throwSourceMethodException("DELETE_ALL",
                    causes.toArray(resultCauses));
        }
    }

    @Override
    public final void unsubscribe() {
        mFirstSource.unsubscribe();
        mSecondSource.unsubscribe();
    }

    /**
     * The Task is flagged before the sources are cancelled, so a result already on its way is
     * ignored by the accumulator.
     */
    @Override
    public final void cancelLastGetSuggests() {
        if (mTask != null) {
            mTask.mIsCancelled = true;
        }
        mFirstSource.cancelLastGetSuggests();
        mSecondSource.cancelLastGetSuggests();
    }

    /**
     * Receives the latest result of each source; the accumulator passes whether the second source
     * has finished as isFinished, not whether both have.
     */
    public interface Reducer {
        SuggestsSourceResult reduce(SuggestsSourceResult firstResult, SuggestsSourceResult secondResult,
                                    boolean isFinished);
    }

    public static class Task {
        public final SuggestsSourceListener mSourceListener;
        public final Reducer mReducer;
        /**
         * volatile so that a cancellation written by one thread is seen by the thread that
         * delivers source results.
         */
        public volatile boolean mIsCancelled;

        public Task(SuggestsSourceListener sourceListener, Reducer reducer, boolean needIntermediateResults) {
            mSourceListener = sourceListener;
            mReducer = reducer;
        }
    }
}
