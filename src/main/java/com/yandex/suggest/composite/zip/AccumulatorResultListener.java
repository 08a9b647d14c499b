/*
 * Routes one source's results into its slot of a shared ResultAccumulator: index 0 fills the first
 * result, any other index the second, a finished call also sets that source's finish bit (1 or 2,
 * both together making FINISHED), and every call then asks the accumulator to try emitting a
 * merged result.
 */
package com.yandex.suggest.composite.zip;

import com.yandex.suggest.composite.SuggestsSourceResult;

/**
 * Receives results from {@link ResultInterceptor}
 * and transmit them to {@link #accumulator}
 */
public final class AccumulatorResultListener implements ResultInterceptor.OnResultListener {

    private final ResultAccumulator accumulator;
    private final int index;

    public AccumulatorResultListener(ResultAccumulator accumulator, int index) {
        this.index = index;
        this.accumulator = accumulator;
    }

    @Override
    public void onResult(SuggestsSourceResult result, boolean finished) {
        switch (index) {
            case 0:
                accumulator.mFirstResult = result;
                if (finished) {
                    accumulator.mFinishStatus |= ResultInterceptor.FIRST_RESULT_FINISHED;
                }
                accumulator.sendResultsToListener();
                break;
            default:
                accumulator.mSecondResult = result;
                if (finished) {
                    accumulator.mFinishStatus |= ResultInterceptor.SECOND_RESULT_FINISHED;
                }
                accumulator.sendResultsToListener();
        }
    }
}
