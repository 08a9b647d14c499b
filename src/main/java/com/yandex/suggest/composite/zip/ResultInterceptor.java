package com.yandex.suggest.composite.zip;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.ProxySuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;

import java.util.Collections;

/**
 * Listener for results of one source in {@link AsyncZipMixerSource#getSuggestsAsync(String, int, SuggestsSourceListener)}
 * Keeps the last result or error received from the source.
 * Passes each result to {@link OnResultListener}; on finish passes the last result
 * marked as finished, so data receiving and onFinish are in linear execution.
 */
class ResultInterceptor extends ProxySuggestsSourceListener {

    /**
     * Bit flags for ResultAccumulator.mFinishStatus. FINISHED = 1 | 2, meaning both sources are
     * done.
     */
    static final byte FIRST_RESULT_FINISHED = 1;
    static final byte SECOND_RESULT_FINISHED = 2;
    static final byte FINISHED = 3;

    public final OnResultListener mResultListener;

    public SuggestsSourceResult mResult;

    public ResultInterceptor(SuggestsSourceListener sourceListener, OnResultListener resultListener) {
        super(sourceListener);
        mResultListener = resultListener;
    }

    public interface OnResultListener {
        void onResult(SuggestsSourceResult result, boolean finished);
    }

    @Override
    public final void onError(SuggestsSourceException error) {
        mResult = new SuggestsSourceResult(
                SuggestsContainer.createEmptyContainer("ZIP_MIXER"),
                Collections.<SuggestsSourceException>singletonList(error));
    }

    @Override
    public final void onFinish() {
        // A source that finishes with neither result nor error still fills its slot. Otherwise the
        // accumulator would never see both results and never send onFinish.
        if (null == mResult) {
            mResult = new SuggestsSourceResult(
                    SuggestsContainer.createEmptyContainer("ZIP_MIXER"),
                    Collections.<SuggestsSourceException>singletonList(new SuggestsSourceException(
                            "ZIP_MIXER", "GET",
                            new IllegalStateException("onFinish before result or error"))));
        }
        // Pass the final result to the accumulator
        mResultListener.onResult(mResult, true);
    }

    @Override
    public final void onResultReady(SuggestsSourceResult suggestsContainer) {
        mResult = suggestsContainer;
        // Pass the intermediate result to the accumulator
        mResultListener.onResult(mResult, false);
    }
}
