/*
 * Builds a Barrier from the application component's coroutine dispatchers and a ChainFetchSettings
 * created with 0 and false, then exposes the barrier's listener field as this model's shared flow.
 * All setup happens in the constructor. getFlow only casts and returns whatever the barrier holds
 * in that field at call time.
 */
package com.yandex.browser.summarization.internal.data.model.reader;

import com.google.common.base.Splitter;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.summarization.internal.data.model.SummarizationDataFlow;
import com.yandex.browser.utils.Barrier;

import kotlinx.coroutines.flow.SharedFlowImpl;

import yads.ChainFetchSettings;

public final class SummarizationReaderButtonDataModelImpl implements SummarizationDataFlow {
    public final Barrier dataFlowController;

    public SummarizationReaderButtonDataModelImpl(Splitter parent) {
        ChainFetchSettings settings = new ChainFetchSettings(0, false);
        // The parent's strategy field must hold the application component, or this cast throws
        // ClassCastException during construction.
        dataFlowController = new Barrier(((Yatagan$YazekaAppMainApplicationComponent) parent.strategy)
                .cacheApplicationCoroutineDispatchersImpl(), settings);
    }

    @Override
    public SharedFlowImpl getFlow() {
        // The cast throws at runtime if the barrier's field holds anything other than a
        // SharedFlowImpl.
        return (SharedFlowImpl) dataFlowController.mOnBarrierStateChangedListener;
    }
}
