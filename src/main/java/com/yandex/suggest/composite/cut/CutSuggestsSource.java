/*
 * Wraps another suggests source. When the query is empty and that source returned at least one
 * suggest, it brackets those suggests with a start marker and an end marker; the start marker
 * carries the maximum cut size and the title. Synchronous calls pass the original result through
 * makeResult. Async calls go to a lazily built async adapter of the original source, with a
 * listener that also sends each result through makeResult. Type, add, delete and unsubscribe go to
 * the original source unchanged.
 */
package com.yandex.suggest.composite.cut;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.ProxySuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.helpers.SuggestSourceHelper;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.cut.CutSuggest;

import java.util.Collections;
import java.util.concurrent.ExecutorService;

/**
 * Suggests source with ability to cut-off it suggests for the specified length
 */
public class CutSuggestsSource extends AsyncSuggestSource {
    @NonNull
    public final SuggestsSource mOriginalSource;
    /**
     * Used only to build the async adapter on the first getSuggestsAsync call.
     */
    public final ExecutorService mExecutorService;
    public final int mMaxCutSize;
    @Nullable
    public final String mTitle;

    /**
     * Null until the first getSuggestsAsync call, so cancelLastGetSuggests does nothing before
     * then.
     */
    public IAsyncSuggestsSource mAsyncSuggestsSource;

    public CutSuggestsSource(@NonNull IAsyncSuggestsSource originalSource,
                             ExecutorService executorService,
                             int maxCutSize,
                             @Nullable String title) {
        mOriginalSource = originalSource;
        mExecutorService = executorService;
        mMaxCutSize = maxCutSize;
        mTitle = title;
    }

    @NonNull
    @Override
    public final SuggestsSourceResult getSuggests(int count, @NonNull String input)
            throws SuggestsSourceException, InterruptedException {
        return makeResult(input, mOriginalSource.getSuggests(count, input));
    }

    public final SuggestsSourceResult makeResult(@NonNull String input, SuggestsSourceResult result) {
        // Non-empty queries and empty result lists are returned untouched, so markers never
        // surround nothing. For example, an empty query with three suggests yields the start
        // marker, the three suggests, then the end marker.
        if (SuggestHelper.isQueryEmpty(input) && result.mSuggestsContainer.mSuggests.size() > 0) {
            final SuggestsContainer cuttedSuggests = new SuggestsContainer.Builder(result.mSuggestsContainer).build();
            // Marker placed before the suggests to cut
            final CutSuggest startSuggest = new CutSuggest(
                    23,
                    mMaxCutSize,
                    "Cut_start");
            startSuggest.mTitle = mTitle;
            // The start marker goes in at position 0, ahead of the suggests it brackets.
            cuttedSuggests.addSuggestInternal(0, Collections.singletonList(startSuggest));

            // Marker placed after the suggests to cut
            final CutSuggest endSuggest = new CutSuggest(24, -1, "Cut_end");
            cuttedSuggests.mSuggests.add(endSuggest);

            // The problem list from the original result is carried over, so source errors still
            // reach the caller.
            result = new SuggestsSourceResult(cuttedSuggests, result.mSourcesProblemList);
        }

        return result;
    }

    @NonNull
    @Override
    public final String getType() {
        return mOriginalSource.getType();
    }

    @Override
    public final void addSuggest(@NonNull IntentSuggest intentSuggest) throws SuggestsSourceException {
        mOriginalSource.addSuggest(intentSuggest);
    }

    @Override
    public final void checkAndDeleteSuggest(@NonNull IntentSuggest intentSuggest) throws SuggestsSourceException {
        mOriginalSource.checkAndDeleteSuggest(intentSuggest);
    }

    @Override
    public final void unsubscribe() {
        mOriginalSource.unsubscribe();
    }

    @Override
    public final void getSuggestsAsync(@NonNull final String input,
                                       final int count,
                                       @NonNull final SuggestsSourceListener listener) {
        if (mAsyncSuggestsSource == null) {
            mAsyncSuggestsSource = SuggestSourceHelper.getAsyncSource(mOriginalSource, mExecutorService);
        }

        // Only onResultReady is overridden here, so async results get the same markers as
        // getSuggests; the captured input drives the empty-query check.
        mAsyncSuggestsSource.getSuggestsAsync(input, count, new ProxySuggestsSourceListener(listener) {
            @Override
            public final void onResultReady(@NonNull SuggestsSourceResult result) {
                super.onResultReady(makeResult(input, result));
            }
        });
    }

    @Override
    public final void cancelLastGetSuggests() {
        if (mAsyncSuggestsSource == null) {
            return;
        }
        mAsyncSuggestsSource.cancelLastGetSuggests();
    }
}
