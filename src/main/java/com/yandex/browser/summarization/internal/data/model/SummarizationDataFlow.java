package com.yandex.browser.summarization.internal.data.model;

import kotlinx.coroutines.flow.SharedFlowImpl;

public interface SummarizationDataFlow {
    /**
     * The article model returns the same instance on every call, and clearData resets that
     * instance's replay cache.
     */
    SharedFlowImpl getFlow();
}
