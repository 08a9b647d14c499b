/*
 * Sends each request to a fixed list of asynchronous sources and merges their answers in list
 * order. Write operations (add, delete, delete all) go to every source; failures are collected so
 * one failing source does not stop the rest, and all of them are raised together. Each async
 * request creates a fresh SuggestResultMerger, shared by one MixerSuggestsSourceListener per
 * source. The merger places results as an ordered prefix and concatenates their groups, and the
 * listeners forward merged results, errors and the final onFinish to the caller's listener.
 * cancelLastGetSuggests marks the current merger stale so that late callbacks are dropped.
 */
package com.yandex.suggest.composite.async;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.ProxySuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AsyncSuggestSourceMixer extends AsyncSuggestSource {
    @NonNull
    public final ArrayList<IAsyncSuggestsSource> mSources;
    /**
     * Captured once at construction and used to size every merger.
     */
    public final int mSourcesNumber;
    @Nullable
    public SuggestResultMerger mResultMerger;

    public AsyncSuggestSourceMixer(ArrayList<IAsyncSuggestsSource> sources) {
        mSources = sources;
        mSourcesNumber = mSources.size();
    }

    @Override
    public final void addSuggest(IntentSuggest intentSuggest) throws SuggestsSourceException {
        // Created lazily, so a call in which every source succeeds allocates no list.
        List<Exception> exceptions = null;
        for (IAsyncSuggestsSource iAsyncSuggestsSource : mSources) {
            try {
                iAsyncSuggestsSource.addSuggest(intentSuggest);
            } catch (SuggestsSourceException e) {
                if (exceptions == null) {
                    exceptions = new ArrayList<>();
                }
                exceptions.add(e);
            }
        }
        if (exceptions != null) {
            // Every source has been tried by this point, and all failures from this call are
            // passed together to throwSourceMethodException.
            throwSourceMethodException("ADD", (Exception[]) exceptions.toArray(new Exception[0]));
        }
    }

    @Override
    public final void cancelLastGetSuggests() {
        // Clearing the flag makes the listeners of the current request drop further results,
        // errors and the final onFinish. A merger created by a later request starts out actual
        // again.
        if (mResultMerger != null) {
            mResultMerger.mIsResultActual = false;
        }
        for (IAsyncSuggestsSource iAsyncSuggestsSource : mSources) {
            iAsyncSuggestsSource.cancelLastGetSuggests();
        }
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        List<Exception> exceptions = null;
        for (IAsyncSuggestsSource suggestsSource : mSources) {
            try {
                suggestsSource.deleteAllSuggests();
            } catch (SuggestsSourceException e) {
                if (exceptions == null) {
                    exceptions = new ArrayList<>();
                }
                exceptions.add(e);
            }
        }
        if (exceptions != null) {
            throwSourceMethodException("DELETE_ALL", (Exception[]) exceptions.toArray(new Exception[0]));
        }
    }

    @Override
    public final void deleteSuggest(IntentSuggest intentSuggest) throws SuggestsSourceException {
        List<Exception> exceptions = null;
        for (IAsyncSuggestsSource suggestsSource : mSources) {
            try {
                // Each source is asked to checkAndDeleteSuggest rather than deleteSuggest.
                suggestsSource.checkAndDeleteSuggest(intentSuggest);
            } catch (SuggestsSourceException e) {
                if (exceptions == null) {
                    exceptions = new ArrayList<>();
                }
                exceptions.add(e);
            }
        }
        if (exceptions != null) {
            throwSourceMethodException("DELETE", (Exception[]) exceptions.toArray(new Exception[0]));
        }
    }

    @Override
    @Nullable
    public final SuggestsSourceResult getSuggests(int numberOfSuggests, String inputString) throws SuggestsSourceException, InterruptedException {
        // Blocking variant. It asks each source in turn and feeds the result into a local merger
        // marked finished, so the prefix grows by one at each step and the value after the last
        // source merges them all. With no sources, it returns null.
        SuggestResultMerger suggestResultMerger = new SuggestResultMerger(mSourcesNumber);
        SuggestsSourceResult suggestsSourceResult = null;
        int i = 0;
        for (IAsyncSuggestsSource iAsyncSuggestsSource : mSources) {
            suggestsSourceResult = suggestResultMerger.addResult(i, iAsyncSuggestsSource.getSuggests(numberOfSuggests, inputString), true);
            i++;
        }
        return suggestsSourceResult;
    }

    @Override
    public final void getSuggestsAsync(String inputString, int numberOfSuggests, SuggestsSourceListener suggestsSourceListener) {
        // A new merger per request, so callbacks from an older request keep writing into the old
        // merger and not this one.
        mResultMerger = new SuggestResultMerger(mSourcesNumber);
        int i = 0;
        for (IAsyncSuggestsSource iAsyncSuggestsSource : mSources) {
            // Each listener carries its source's index i, which fixes that source's slot in the
            // merged order.
            iAsyncSuggestsSource.getSuggestsAsync(inputString, numberOfSuggests, new MixerSuggestsSourceListener(suggestsSourceListener, mResultMerger, i));
            i++;
        }
    }

    @Override
    public final String getType() {
        return "ASYNC_MIXER";
    }

    @Override
    public final void unsubscribe() {
        for (IAsyncSuggestsSource iAsyncSuggestsSource : mSources) {
            iAsyncSuggestsSource.unsubscribe();
        }
    }

    /**
     * Per-source listener that routes one source's callbacks into the shared merger and forwards
     * merged output to the caller's listener.
     */
    public static class MixerSuggestsSourceListener extends ProxySuggestsSourceListener {
        @NonNull
        public final SuggestResultMerger mResultMerger;
        public final int mSourceNumber;

        public MixerSuggestsSourceListener(@NonNull SuggestsSourceListener original, @NonNull SuggestResultMerger resultMerger, int sourceNumber) {
            super(original);
            mResultMerger = resultMerger;
            mSourceNumber = sourceNumber;
        }

        @Override
        public final void onResultReady(SuggestsSourceResult suggestsSourceResult) {
            if (mResultMerger.mIsResultActual) {
                // The result is not marked finished here, so later sources stay out of the merged
                // prefix until this source's onFinish. The flag is checked again afterwards so
                // that a cancel landing during the merge still suppresses delivery.
                SuggestsSourceResult mergedResult = mResultMerger.addResult(mSourceNumber, suggestsSourceResult, false);
                if (mResultMerger.mIsResultActual && mergedResult != null) {
                    mOriginal.onResultReady(mergedResult);
                }
            }
        }

        @Override
        public final void onError(SuggestsSourceException suggestsSourceException) {
            // Errors are only collected here. They are reported from onFinish, and only when this
            // source has no result.
            if (mResultMerger.mIsResultActual) {
                SuggestResultMerger suggestResultMerger = mResultMerger;
                int i = mSourceNumber;
                if (suggestResultMerger.mErrors[i] == null) {
                    suggestResultMerger.mErrors[i] = new ArrayList();
                }
                suggestResultMerger.mErrors[i].add(suggestsSourceException);
            }
        }

        @Override
        public final void onFinish() {
            SuggestsSourceResult suggestsSourceResult = null;
            // Marking this source finished can let the next source's already stored result join
            // the prefix.
            mResultMerger.mIsFinishedResults[mSourceNumber] = true;
            if (Log.isEnabled()) {
                Arrays.toString(mResultMerger.mIsFinishedResults);
            }
            boolean hasResult;
            synchronized (mResultMerger.mLock) {
                hasResult = mResultMerger.mResults[mSourceNumber] != null;
                // With no result, the source is given an error placeholder result, with a
                // synthetic error added if it reported none, so the sequence can move past this
                // slot.
                if (!hasResult) {
                    if (mResultMerger.mErrors[mSourceNumber] == null) {
                        SuggestsSourceException suggestsSourceException = new SuggestsSourceException("ASYNC_MIXER", "GET", new IllegalStateException("onFinish before error or result"));
                        SuggestResultMerger suggestResultMerger = mResultMerger;
                        int i = mSourceNumber;
                        if (suggestResultMerger.mErrors[i] == null) {
                            suggestResultMerger.mErrors[i] = new ArrayList();
                        }
                        suggestResultMerger.mErrors[i].add(suggestsSourceException);
                    }
                    // A source that finished without a result is placed as an error container
                    suggestsSourceResult = mResultMerger.addResult(mSourceNumber, new SuggestsSourceResult(SuggestsContainer.createEmptyContainer("ERROR_CONTAINER_TYPE"), mResultMerger.mErrors[mSourceNumber]), true);
                }
            }
            // When a result was already stored, the finish alone may extend the prefix. For
            // example, with results in slots 0 and 1 and slot 0 just finished, the prefix grows
            // from 1 to 2 and the merge is sent again.
            if (hasResult) {
                int lastSequenceSize = mResultMerger.mLastSequenceSize;
                int sequenceSize = mResultMerger.getSequenceSize();
                if (sequenceSize != lastSequenceSize) {
                    suggestsSourceResult = mResultMerger.mergeResults(sequenceSize);
                }
            }
            if (suggestsSourceResult != null) {
                // A merged container still of the error type means every placed slot so far is an
                // error placeholder, because mergeResults replaces a leading error container with
                // the next one. That case is reported as an error carrying every collected
                // problem.
                if ("ERROR_CONTAINER_TYPE".equals(suggestsSourceResult.mSuggestsContainer.mSourceType)) {
                    Exception[] excs;
                    List<Exception> sourcesProblemList = suggestsSourceResult.mSourcesProblemList;
                    if (sourcesProblemList == null) {
                        // Fallback used when the merged result carries no problem list.
                        excs = new Exception[]{new IllegalStateException("Unknown errors on finish")};
                    } else {
                        excs = sourcesProblemList.toArray(new Exception[0]);
                    }
                    mOriginal.onError(new SuggestsSourceException("ASYNC_MIXER", "GET", excs));
                } else {
                    mOriginal.onResultReady(suggestsSourceResult);
                }
            }
            // onFinish is forwarded only when the prefix covers every source, every source has
            // finished, and the request was not cancelled.
            if (mResultMerger.mLastSequenceSize == mResultMerger.mResults.length) {
                for (boolean finished : mResultMerger.mIsFinishedResults) {
                    if (!finished) {
                        return;
                    }
                }
                if (mResultMerger.mIsResultActual) {
                    mOriginal.onFinish();
                }
            }
        }
    }

    /**
     * Per-request merge state: one slot per source for its result, errors and finished flag, plus
     * the length of the prefix of slots already eligible for merging. addResult and the no-result
     * branch of onFinish hold mLock while changing slots and merging.
     */
    @VisibleForTesting
    public static class SuggestResultMerger {
        @NonNull
        public final SuggestsSourceResult[] mResults;
        @NonNull
        public final Object mLock;
        @NonNull
        public final List[] mErrors;
        @NonNull
        public final boolean[] mIsFinishedResults;
        /**
         * Creation time. A partial merge, meaning a prefix shorter than the source count, is
         * withheld only while the current time reads earlier than this value.
         */
        public final long mTimestampWhenNonFinalResultsAllowed;
        @VisibleForTesting
        public int mLastSequenceSize;
        /**
         * Volatile because cancel writes it on one thread while listeners read it on others.
         */
        public volatile boolean mIsResultActual;

        public SuggestResultMerger(int sourcesNumber) {
            mLock = new Object();
            mTimestampWhenNonFinalResultsAllowed = System.currentTimeMillis();
            mResults = new SuggestsSourceResult[sourcesNumber];
            mErrors = new List[sourcesNumber];
            mIsFinishedResults = new boolean[sourcesNumber];
            mIsResultActual = true;
        }

        @Nullable
        public final SuggestsSourceResult addResult(int number, @NonNull SuggestsSourceResult result, boolean isFinished) {
            SuggestsSourceResult suggestsSourceResult;
            synchronized (mLock) {
                mResults[number] = result;
                if (isFinished) {
                    mIsFinishedResults[number] = isFinished;
                }
                int sequenceSize = getSequenceSize();
                suggestsSourceResult = mergeResults(sequenceSize);
                result.toDebugShortString();
                if (suggestsSourceResult != null) {
                    suggestsSourceResult.toDebugShortString();
                }
            }
            return suggestsSourceResult;
        }

        // Extends the prefix of placed results; a result joins it only once the previous source has finished
        public final int getSequenceSize() {
            // Example with three sources, results in slots 0 and 2, and slot 0 finished: the size
            // goes from 0 to 1 and stops at the empty slot 1. Once slot 1 has a result it reaches
            // 2, and it reaches 3 only after slot 1 has finished.
            while (this.mLastSequenceSize < this.mResults.length && this.mResults[this.mLastSequenceSize] != null && (this.mLastSequenceSize <= 0 || this.mIsFinishedResults[this.mLastSequenceSize - 1])) {
                this.mLastSequenceSize++;
            }
            return this.mLastSequenceSize;
        }

        @Nullable
        public final SuggestsSourceResult mergeResults(int numberOfSuggests) {
            // numberOfSuggests is the prefix length, not a suggest count; zero means there is
            // nothing to merge yet.
            if (numberOfSuggests == 0 || (numberOfSuggests < this.mResults.length && System.currentTimeMillis() < this.mTimestampWhenNonFinalResultsAllowed)) {
                return null;
            }
            SuggestsSourceResult firstResult = this.mResults[0];
            SuggestsContainer suggestsContainer = firstResult.mSuggestsContainer;
            List<Exception> sourcesProblemList = firstResult.mSourcesProblemList;
            if (sourcesProblemList != null) {
                // Copied so that appending later problems does not modify the first source's own
                // list.
                sourcesProblemList = new ArrayList<>(sourcesProblemList);
            }
            for (int i = 1; i < numberOfSuggests; i++) {
                SuggestsSourceResult nextResult = this.mResults[i];
                SuggestsContainer nextContainer = nextResult.mSuggestsContainer;
                // A leading error placeholder is dropped in favour of the next container, so error
                // slots before the first real result contribute no groups.
                if ("ERROR_CONTAINER_TYPE".equals(suggestsContainer.mSourceType)) {
                    suggestsContainer = nextContainer;
                } else {
                    SuggestsContainer.Builder builder = new SuggestsContainer.Builder(suggestsContainer);
                    FullSuggest candidate = suggestsContainer.mCandidate;
                    // The first non-null candidate in source order is kept.
                    if (candidate == null) {
                        candidate = nextContainer.mCandidate;
                    }
                    builder.mCandidate = candidate;
                    // The next source's groups are appended after the current ones, each keeping
                    // its group parameters.
                    for (int i2 = 0; i2 < nextContainer.mGroups.size(); i2++) {
                        SuggestsContainer.Group.GroupBuilder groupBuilder = builder.startGroupWithParams(nextContainer.getGroup(i2));
                        groupBuilder.addSuggests(nextContainer.getSuggestsInGroup(i2));
                        groupBuilder.endGroup();
                    }
                    suggestsContainer = builder.build();
                }
                // Problems from every slot in the prefix are concatenated in order, including
                // those from error slots.
                List<Exception> nextProblemList = nextResult.mSourcesProblemList;
                if (nextProblemList != null) {
                    if (sourcesProblemList == null) {
                        sourcesProblemList = new ArrayList<>();
                    }
                    sourcesProblemList.addAll(nextProblemList);
                }
            }
            return new SuggestsSourceResult(suggestsContainer, sourcesProblemList);
        }
    }
}
