/*
 * Adds a single "SWYT" text suggestion, built from the trimmed lower-cased user query, to the
 * results of a wrapped suggest source at a position chosen by a position strategy. Storage calls
 * such as add, delete, delete all and unsubscribe go straight to the wrapped source. Synchronous
 * queries call the wrapped source and pass its result through makeResult. Asynchronous ones go
 * through an async adapter of the wrapped source, created on first use with the given executor,
 * with the listener wrapped together with this source and the query.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestFactoryImpl;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.swyt.position.SwytSuggestPositionStrategy;
import com.yandex.suggest.helpers.SuggestSourceHelper;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.TextSuggest;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class SwytSuggestsSource extends AbstractSuggestsSource implements IAsyncSuggestsSource {
    /**
     * Logging data attached to every inserted suggestion; the source name is lower-cased with a
     * fixed locale.
     */
    public static final DataForLog DATA_FOR_LOG = new DataForLog(
            "fulltext",
            "Swyt".toLowerCase(Locale.US),
            "local"
    );
    public static final SuggestFactoryImpl SUGGEST_FACTORY = new SuggestFactoryImpl("SWYT");
    public final ExecutorService mExecutorService;
    public final SwytSuggestPositionStrategy mPositionStrategy;
    public final SuggestsSource mSuggestsSource;
    /**
     * Created lazily by getSuggestsAsync and reused for later calls; it stays null until the first
     * async request.
     */
    public IAsyncSuggestsSource mAsyncSuggestsSource;

    public SwytSuggestsSource(final SuggestsSource suggestsSource,
                              final SwytSuggestPositionStrategy positionStrategy,
                              final ExecutorService executorService) {
        mSuggestsSource = suggestsSource;
        mPositionStrategy = positionStrategy;
        mExecutorService = executorService;
    }

    @Override
    public final void addSuggest(final IntentSuggest suggest) throws SuggestsSourceException {
        mSuggestsSource.addSuggest(suggest);
    }

    @Override
    public final void deleteSuggest(final IntentSuggest suggest) throws SuggestsSourceException {
        // Deletion goes through checkAndDeleteSuggest of the wrapped source rather than its
        // deleteSuggest.
        mSuggestsSource.checkAndDeleteSuggest(suggest);
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        mSuggestsSource.deleteAllSuggests();
    }

    @Override
    public final SuggestsSourceResult getSuggests(final int complements, final String userQuery)
            throws SuggestsSourceException, InterruptedException {
        SuggestsSourceResult suggestResult;
        try {
            suggestResult = mSuggestsSource.getSuggests(complements, userQuery);
        } catch (Exception e) {
            if (!(e instanceof SuggestsSourceException)) {
                // Other failures propagate; only a source exception becomes an empty result
                // carrying it as its cause.
                throw e;
            }
            suggestResult = makeEmptyResult(Collections.singletonList(e));
        }
        // Both a real result and an empty one go through makeResult, so the SWYT suggestion can
        // still be inserted when the wrapped source failed.
        return makeResult(userQuery, suggestResult);
    }

    @Override
    public final void getSuggestsAsync(final String userQuery,
                                       final int complements,
                                       final SuggestsSourceListener listener) {
        if (mAsyncSuggestsSource == null) {
            mAsyncSuggestsSource = SuggestSourceHelper.getAsyncSource(mSuggestsSource, mExecutorService);
        }
        mAsyncSuggestsSource.getSuggestsAsync(
                userQuery,
                complements,
                new SwytSuggestsSource$1(this, listener, userQuery)
        );
    }

    @Override
    public final void cancelLastGetSuggests() {
        // Before any async request there is nothing to cancel, so the call does nothing.
        if (mAsyncSuggestsSource == null) {
            return;
        }
        mAsyncSuggestsSource.cancelLastGetSuggests();
    }

    @Override
    public final String getType() {
        return "SWYT";
    }

    @Override
    public final void unsubscribe() {
        mSuggestsSource.unsubscribe();
    }

    public final SuggestsSourceResult makeResult(final String userQuery, final SuggestsSourceResult result) {
        // The strategy returns -1 to mean no insertion, in which case the result is returned
        // untouched.
        final int position = mPositionStrategy.getPosition(userQuery, result);
        if (position == -1) {
            return result;
        }
        // A null query becomes empty text; otherwise, for example, "  Hello World " becomes "hello
        // world", lower-cased with the default locale.
        final String swytQuery = userQuery == null ? "" : userQuery;
        // only the trimmed lower-case user query is used
        final String swytText = swytQuery.trim().toLowerCase();
        final TextSuggest suggest = SUGGEST_FACTORY.createTextSuggest(
                swytText, "Swyt", DATA_FOR_LOG,
                0.0, false, false, null
        );
        final SuggestsContainer suggestsContainer = result.mSuggestsContainer;
        // The container of the given result is changed in place, and the same result object is
        // returned.
        suggestsContainer.addSuggestInternal(position, Collections.singletonList(suggest));
        return result;
    }
}
