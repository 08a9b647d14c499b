package com.yandex.smartcamera.multiplatform.feedback.arch;

import com.yandex.smartcamera.multiplatform.feedback.data.ResultsData;

import org.jetbrains.annotations.NotNull;

/**
 * Where a feedback flow was started from ({@code FeedbackFlowSource$Menu} or
 * {@code FeedbackFlowSource$SearchResult}), with the results shown at that moment.
 */
public abstract class FeedbackFlowSource {
    @NotNull
    public abstract ResultsData getResultsData();
}
