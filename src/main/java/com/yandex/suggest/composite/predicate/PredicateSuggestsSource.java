/*
 * Routes each request to one of two sources by testing a caller-supplied predicate on the count
 * and input: true selects the origin source, false the fallback. Synchronous calls test and
 * delegate directly. Async calls test the same way and then use an async adapter of the chosen
 * source, built on first use; both adapters share one executor. Type and every edit (add, delete,
 * delete all) go only to the origin source, while unsubscribe and cancel reach both.
 */
package com.yandex.suggest.composite.predicate;

import androidx.annotation.NonNull;

import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.helpers.SuggestSourceHelper;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Suggest source that call origin source and fallback source depends on predicate
 */

public class PredicateSuggestsSource implements IAsyncSuggestsSource {

    public final SuggestsSource mOriginSource;
    public final SuggestsSource mFallbackSource;
    public final Predicate mPredicate;
    /**
     * Passed to SuggestSourceHelper when either async adapter is built.
     */
    public final ExecutorService mExecutorService;

    /**
     * Each adapter stays null until its branch is first taken on the async path.
     */
    public IAsyncSuggestsSource mOriginSourceAsync;
    public IAsyncSuggestsSource mFallbackSourceAsync;

    @SuppressWarnings("WeakerAccess")
    public PredicateSuggestsSource(SuggestsSource originSource,
                                   SuggestsSource fallbackSource,
                                   Predicate predicate,
                                   ExecutorService executorService) {
        mOriginSource = originSource;
        mFallbackSource = fallbackSource;
        mPredicate = predicate;
        mExecutorService = executorService;

    }

    @SuppressWarnings("WeakerAccess")
    public PredicateSuggestsSource(SuggestsSource originSource,
                                   SuggestsSource fallbackSource,
                                   Predicate predicate) {
        // Without an executor argument, each instance creates its own single-thread executor whose
        // threads are named from PredicateSuggestsSource.
        this(originSource,
             fallbackSource,
             predicate,
             Executors.newSingleThreadExecutor(new NamedThreadFactory("PredicateSuggestsSource")));
    }

    @NonNull
    @Override
    public final SuggestsSourceResult getSuggests(int count, @NonNull String input)
            throws SuggestsSourceException, InterruptedException {
        // The predicate is evaluated anew on every call, so consecutive requests with different
        // input can reach different sources.
        return mPredicate.test(count, input)
                ? mOriginSource.getSuggests(count, input)
                : mFallbackSource.getSuggests(count, input);
    }

    @NonNull
    @Override
    public final String getType() {
        return mOriginSource.getType();
    }

    @Override
    public final void addSuggest(@NonNull IntentSuggest intentSuggest) throws SuggestsSourceException {
        mOriginSource.addSuggest(intentSuggest);
    }

    @Override
    public final void deleteSuggest(@NonNull IntentSuggest intentSuggest) throws SuggestsSourceException {
        // Deletion goes through the origin source's checkAndDeleteSuggest; the fallback source is
        // never edited.
        mOriginSource.checkAndDeleteSuggest(intentSuggest);
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        mOriginSource.deleteAllSuggests();
    }

    @Override
    public final void unsubscribe() {
        mOriginSource.unsubscribe();
        mFallbackSource.unsubscribe();
    }

    @Override
    public final void getSuggestsAsync(@NonNull String input,
                                       int count,
                                       @NonNull SuggestsSourceListener suggestsSourceListener) {
        if (mPredicate.test(count, input)) {
            if (mOriginSourceAsync == null) {
                mOriginSourceAsync = SuggestSourceHelper.getAsyncSource(mOriginSource, mExecutorService);
            }
            mOriginSourceAsync.getSuggestsAsync(input, count, suggestsSourceListener);
        } else {
            if (mFallbackSourceAsync == null) {
                mFallbackSourceAsync = SuggestSourceHelper.getAsyncSource(mFallbackSource, mExecutorService);
            }
            mFallbackSourceAsync.getSuggestsAsync(input, count, suggestsSourceListener);
        }
    }

    @Override
    public final void cancelLastGetSuggests() {
        // Both adapters are checked because the last request may have gone to either branch; an
        // adapter that was never created has nothing to cancel.
        if (mOriginSourceAsync != null) {
            mOriginSourceAsync.cancelLastGetSuggests();
        }


        if (mFallbackSourceAsync != null) {
            mFallbackSourceAsync.cancelLastGetSuggests();
        }

    }

    public interface Predicate {
        /**
         * Receives the same count and input as the request; its answer picks the branch for both
         * synchronous and async calls.
         */
        boolean test(int count, @NonNull String input);
    }
}
