/*
 * Holds the reader button data model, typed as a SummarizationDataFlow, and the activity coroutine
 * scope, typed as a UiScope, next to a slot for a coroutine job. The constructor only stores the
 * model and the scope.
 */
package com.yandex.browser.summarization.internal.data;

import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.browser.summarization.internal.data.model.SummarizationDataFlow;
import com.yandex.browser.summarization.internal.data.model.reader.SummarizationReaderButtonDataModelImpl;
import com.yandex.camera.CameraApi;

import kotlinx.coroutines.Job;

public final class SummarizationReaderButtonContentLoader {
    /**
     * Null after construction; the constructor does not assign it.
     */
    public Job job;
    public final SummarizationDataFlow dataFlow;
    public final UiScope uiScope;

    public SummarizationReaderButtonContentLoader(SummarizationReaderButtonDataModelImpl dataFlow, CameraApi api, ActivityCoroutineScope activityScope) {
        this.dataFlow = dataFlow;
        this.uiScope = activityScope;
    }
}
