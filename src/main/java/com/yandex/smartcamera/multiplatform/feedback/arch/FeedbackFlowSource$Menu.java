/*
 * Menu variant of FeedbackFlowSource; it holds the ResultsData given at construction, and
 * getResultsData returns that same reference.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch;

import com.yandex.smartcamera.multiplatform.feedback.data.ResultsData;

import org.jetbrains.annotations.NotNull;

public final class FeedbackFlowSource$Menu extends FeedbackFlowSource {
    @NotNull
    public final ResultsData resultsData;

    public FeedbackFlowSource$Menu(@NotNull ResultsData resultData) {
        this.resultsData = resultData;
    }

    @Override
    @NotNull
    public final ResultsData getResultsData() {
        return this.resultsData;
    }
}
