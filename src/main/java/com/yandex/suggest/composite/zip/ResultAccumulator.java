package com.yandex.suggest.composite.zip;

import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.utils.BitwiseUtils;

/**
 * This class is used by {@link AsyncZipMixerSource#getSuggestsAsync(String, int, SuggestsSourceListener)}
 * only.
 * Accumulates SuggestsSourceResults from two sources and mixes them according
 * to interface {@link com.yandex.suggest.composite.zip.AsyncZipMixerSource.Reducer}
 * Also keeps finish statuses of the sources in {@link #mFinishStatus}:
 * if a bit is set then the corresponding source is finished.
 * When both sources are finished sends onFinish message.
 */
class ResultAccumulator {

    /**
     * This holds the Task of one request. Cancelling that Task, as the next request does, silences
     * this accumulator only.
     */
    public final AsyncZipMixerSource.Task mResultListener;

    public final boolean mNeedIntermediateResults;
    public SuggestsSourceResult mFirstResult;
    public SuggestsSourceResult mSecondResult;
    // Bit flags of finished sources
    public byte mFinishStatus;

    public ResultAccumulator(SuggestsSourceListener sourceListener, AsyncZipMixerSource.Task resultListener,
            boolean needIntermediateResults) {
        mResultListener = resultListener;
        mNeedIntermediateResults = needIntermediateResults;
    }

    /**
     * Calls onResultReady of the source listener only if results from both sources were received
     * and either intermediate results are needed or both sources are finished.
     */
    public final void sendResultsToListener() {
        final boolean isFinished = BitwiseUtils.contains(mFinishStatus, ResultInterceptor.FINISHED);

        // Nothing is sent until each source has given at least one result or error. For example,
        // if the first source finished with data and the second is silent, nothing is sent.
        if (null == mFirstResult || null == mSecondResult || !(mNeedIntermediateResults || isFinished)) {
            return;
        }

        final boolean isSecondFinished = BitwiseUtils.contains(mFinishStatus,
                ResultInterceptor.SECOND_RESULT_FINISHED);

        AsyncZipMixerSource.Task listener = mResultListener;
        if (!listener.mIsCancelled) {
            SuggestsSourceResult reducedResult =
                    listener.mReducer.reduce(mFirstResult, mSecondResult, isSecondFinished);
            listener.mSourceListener.onResultReady(reducedResult);
        }
        // onFinish follows the last onResultReady in the same call, so the listener sees the final
        // reduced result before finish.
        if (isFinished) {
            listener = mResultListener;
            if (!listener.mIsCancelled) {
                listener.mSourceListener.onFinish();
            }
        }
    }

}
