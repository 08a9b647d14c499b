/*
 * Combines a primary source with a filler source for the empty query. For a non-empty query only
 * the primary source is asked. For an empty query the filler source also runs, unless filling is
 * disabled and the primary already has enough suggests. makeResult then writes filler suggests
 * into the primary container, either replacing its tail or appending to it, up to a desired total.
 * The async path runs both sources through a lazily created AsyncZipMixerSource, whose reducer
 * calls the same makeResult. Add, delete and delete-all go to both sources, and the errors are
 * combined into one exception.
 */
package com.yandex.suggest.composite;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.zip.AsyncZipMixerSource;
import com.yandex.suggest.helpers.SuggestSourceHelper;
import com.yandex.suggest.helpers.SuggestsContainerHelper;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

@SuppressWarnings("unchecked")
public class ZeroFillerSuggestsSource extends AbstractSuggestsSource implements IAsyncSuggestsSource {

    public final SuggestsSource mPrimarySource;
    public final SuggestsSource mFillerSource;
    /**
     * Used both to make the two async sources and, through them, to run their work.
     */
    public final ExecutorService mExecutorService;
    // number of elements that we want to fill in source responce from mFillerSource
    public final int mDesiredFillerSuggestsCount;
    // minimum number of suggests that we want to have in response.
    public final int mDesiredTotalCount;

    /**
     * Created on the first getSuggestsAsync call and reused afterwards; null until then.
     */
    public AsyncZipMixerSource mAsyncZipMixerSource;

    public ZeroFillerSuggestsSource(@NonNull final SuggestsSource primarySource,
                                    @NonNull final SuggestsSource fillerSource,
                                    final int minTotalCount,
                                    final int desiredFillerSuggestsCount,
                                    @NonNull final ExecutorService executorService) {
        mPrimarySource = primarySource;
        mFillerSource = fillerSource;
        mDesiredFillerSuggestsCount = desiredFillerSuggestsCount;
        mDesiredTotalCount = minTotalCount;
        mExecutorService = executorService;
    }

    @Override
    public void getSuggestsAsync(@NonNull final String userQuery,
                                 final int position,
                                 @NonNull final SuggestsSourceListener suggestsSourceListener) {
        // The mixer keeps the primary and filler async sources built here for all later calls.
        if (mAsyncZipMixerSource == null) {
            mAsyncZipMixerSource = new AsyncZipMixerSource(
                    SuggestSourceHelper.getAsyncSource(mPrimarySource, mExecutorService),
                    SuggestSourceHelper.getAsyncSource(mFillerSource, mExecutorService),
                    new ZeroFillerSuggestsSource$$ExternalSyntheticLambda0(this),
                    true
            );
        }
        mAsyncZipMixerSource.getSuggestsAsync(userQuery, position, suggestsSourceListener);
    }

    @Override
    public void cancelLastGetSuggests() {
        // Before any async call there is no mixer, so cancelling does nothing.
        if (mAsyncZipMixerSource != null) {
            mAsyncZipMixerSource.cancelLastGetSuggests();
        }
    }

    @Override
    public String getType() {
        return "ZERO_FILLER";
    }

    @WorkerThread
    @Override
    public SuggestsSourceResult getSuggests(final int position,
                                            @NonNull final String userQuery)
            throws SuggestsSourceException, InterruptedException {
        // Non-empty queries bypass the filler entirely, and primary errors propagate to the caller
        // unwrapped.
        if (!SuggestHelper.isQueryEmpty(userQuery)) {
            return mPrimarySource.getSuggests(position, userQuery);
        }
        List<Exception> suggestsSourceExceptions = null;
        SuggestsSourceResult primaryResponce = null;
        SuggestsContainer primaryContainer = null;
        try {
            // A SuggestsSourceException from either source is collected, not thrown, so the other
            // source still runs; InterruptedException is not caught.
            primaryResponce = mPrimarySource.getSuggests(position, userQuery);
            primaryContainer = primaryResponce.mSuggestsContainer;
        } catch (SuggestsSourceException e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        SuggestsSourceResult filledResponse = null;
        // filler is skipped only when filling is turned off and primary container has enough suggests
        final boolean primaryContainerEnough = (mDesiredFillerSuggestsCount <= 0) && (primaryContainer != null) && (primaryContainer.mSuggests.size() >= mDesiredTotalCount);
        if (!primaryContainerEnough) {
            try {
                filledResponse = mFillerSource.getSuggests(position, userQuery);
            } catch (SuggestsSourceException e) {
                suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
            }
        }

        // Either response may be null here when its source failed or the filler was skipped.
        return makeResult(primaryResponce, filledResponse, suggestsSourceExceptions);
    }

    public SuggestsSourceResult makeResult(SuggestsSourceResult primaryResult, SuggestsSourceResult fillerResult, List<Exception> suggestsSourceExceptions) {
        // A failed primary is replaced by an empty result of type ZERO_FILLER, so filler suggests
        // still have a container to go into.
        if ((primaryResult == null)) {
            primaryResult = SuggestsSourceResult.createEmptyResult(getType());
        }
        SuggestsContainer primaryContainer = primaryResult.mSuggestsContainer;
        if (fillerResult == null) {
            // nothing to fill with, keep source errors, if any
            if (suggestsSourceExceptions != null) {
                // This result carries the collected errors of this call, not the primary result's
                // own problem list.
                return new SuggestsSourceResult(primaryContainer, suggestsSourceExceptions);
            }
        } else {
            // primary container is filled in place
            final List<BaseSuggest> immutableSuggests = primaryContainer.mSuggests;
            final int primarySuggestsCount = immutableSuggests.size();
            // Worked example: total 10, filler count 3, primary size 6 gives desiredCount 10 and
            // requiredPrimarySourceCount min(6, 7) = 6, so filler suggests are appended at 6
            // through 9. With primary size 10 and total 8, desiredCount is 10 and the kept count
            // is 7, so positions 7, 8 and 9 are replaced by filler suggests.
            final int desiredCount = Math.max(mDesiredTotalCount, primarySuggestsCount);
            // last mDesiredFillerSuggestsCount positions of the desired count are reserved for filler suggests
            final int requiredPrimarySourceCount = Math.min(primarySuggestsCount, desiredCount - mDesiredFillerSuggestsCount);
            final Set<String> primarySourceSuggests = new HashSet<>(requiredPrimarySourceCount);
            for (BaseSuggest suggest : Collections.unmodifiableList(immutableSuggests)
                    .subList(0, requiredPrimarySourceCount)) {
                // Lowercase texts of only the kept primary suggests, used for the duplicate check;
                // suggests beyond that count may be replaced.
                primarySourceSuggests.add(suggest.mText.toLowerCase());
            }
            final Iterator<BaseSuggest> suggestIterator = Collections.unmodifiableList(fillerResult.mSuggestsContainer.mSuggests).iterator();
            int i = requiredPrimarySourceCount;

            // With no primary suggests the filler container is used, capped at mDesiredTotalCount,
            // and the primary result is discarded.
            if (primarySuggestsCount <= 0) {
                final SuggestsContainer fillerContainer =
                        SuggestsContainerHelper.getLimitedContainer(fillerResult.mSuggestsContainer, mDesiredTotalCount);
                // no primary suggests: return limited filler container with the list of source errors, if any
                final SuggestsSourceResult filledResult = new SuggestsSourceResult(fillerContainer, suggestsSourceExceptions);
                if (suggestsSourceExceptions == null) {
                    return filledResult;
                }
                return new SuggestsSourceResult(fillerContainer, suggestsSourceExceptions);
            }
            // Stops when desiredCount is reached or the filler runs out, so the output can be
            // shorter than desiredCount.
            while ((i < desiredCount) && suggestIterator.hasNext()) {
                final BaseSuggest suggest = suggestIterator.next();
                // skip filler suggests of type 3 whose text is already among the primary ones
                if ((suggest.getType() != 3)
                        || !primarySourceSuggests.contains(suggest.mText.toLowerCase())) {
                    // Appending grows immutableSuggests, which is the same list as mSuggests, so
                    // later indices keep falling into the append branch.
                    if (i < immutableSuggests.size()) {   // there is something to replace
                        primaryContainer.replaceSuggest(i, suggest);
                    } else {
                        primaryContainer.mSuggests.add(suggest);
                    }
                    ++i;
                }
            }
        }
        // The returned primary result has been modified in place and keeps its own problem list.
        return primaryResult;
    }


    @WorkerThread
    @Override
    public void deleteSuggest(@NonNull final IntentSuggest suggest) throws SuggestsSourceException {
        List<Exception> suggestsSourceExceptions = null;
        try {
            // The primary source gets checkAndDeleteSuggest while the filler is also called the
            // same way; both are tried even if the first throws.
            mPrimarySource.checkAndDeleteSuggest(suggest);
        } catch (Exception e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        try {
            mFillerSource.checkAndDeleteSuggest(suggest);
        } catch (Exception e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        // One exception with method DELETE carries the errors of both sources, in primary then
        // filler order.
        if (suggestsSourceExceptions != null) {
            throwSourceMethodException("DELETE",
                    suggestsSourceExceptions.toArray(new Exception[suggestsSourceExceptions.size()]));
        }
    }


    @WorkerThread
    @Override
    public void addSuggest(@NonNull final IntentSuggest suggest) throws SuggestsSourceException {
        List<Exception> suggestsSourceExceptions = null;
        try {
            // The filler add runs even when the primary add failed; errors are combined below.
            mPrimarySource.addSuggest(suggest);
        } catch (Exception e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        try {
            mFillerSource.addSuggest(suggest);
        } catch (Exception e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        if (suggestsSourceExceptions != null) {
            throwSourceMethodException("ADD",
                    suggestsSourceExceptions.toArray(new Exception[suggestsSourceExceptions.size()]));
        }
    }


    @WorkerThread
    @Override
    public void deleteAllSuggests() throws SuggestsSourceException {
        List<Exception> suggestsSourceExceptions = null;
        try {
            // Both sources are cleared even if the first fails; any errors are combined into one
            // DELETE_ALL exception.
            mPrimarySource.deleteAllSuggests();
        } catch (Exception e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        try {
            mFillerSource.deleteAllSuggests();
        } catch (Exception e) {
            suggestsSourceExceptions = appendCauseExceptions(suggestsSourceExceptions, e);
        }
        if (suggestsSourceExceptions != null) {
            throwSourceMethodException("DELETE_ALL",
                    suggestsSourceExceptions.toArray(new Exception[suggestsSourceExceptions.size()]));
        }
    }

    @Override
    public void unsubscribe() {
        // Unsubscribes the primary before the filler; the async mixer is not cancelled here.
        mPrimarySource.unsubscribe();
        mFillerSource.unsubscribe();
    }
}
