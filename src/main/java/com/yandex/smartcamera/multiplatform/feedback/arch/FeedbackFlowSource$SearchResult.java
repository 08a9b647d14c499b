package com.yandex.smartcamera.multiplatform.feedback.arch;

import androidx.pdf.util.Preconditions;

import kotlin.reflect.TypesJVMKt;

import org.jetbrains.annotations.NotNull;

/**
 * Feedback started from a search result; getResultsData returns the constructor value unchanged.
 */
public final class FeedbackFlowSource$SearchResult extends Preconditions {
    @NotNull
    public final TypesJVMKt resultsData;

    public FeedbackFlowSource$SearchResult(@NotNull TypesJVMKt resultData) {
        this.resultsData = resultData;
    }

    @Override
    @NotNull
    public final TypesJVMKt getResultsData() {
        return this.resultsData;
    }
}
