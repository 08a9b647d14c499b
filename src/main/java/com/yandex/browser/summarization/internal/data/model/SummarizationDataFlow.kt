package com.yandex.browser.summarization.internal.data.model

import kotlinx.coroutines.flow.SharedFlow

interface SummarizationDataFlow<T> {
    /**
     * The article model returns the same instance on every call, and clearData resets that
     * instance's replay cache.
     */
    val flow: SharedFlow<T>
}
