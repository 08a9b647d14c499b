package com.yandex.smartcamera.multiplatform.feedback.arch;

import androidx.pdf.util.PreconditionsApp;

import kotlin.reflect.TypesJVMAppKt;

import org.jetbrains.annotations.NotNull;

/**
 * Feedback started from a search result; getResultsData returns the constructor value unchanged.
 */
public final class FeedbackFlowSource$SearchResult extends PreconditionsApp {
    @NotNull
    public final TypesJVMAppKt resultsData;

    public FeedbackFlowSource$SearchResult(@NotNull TypesJVMAppKt resultData) {
        this.resultsData = resultData;
    }

    @Override
    @NotNull
    public final TypesJVMAppKt getResultsData() {
        return this.resultsData;
    }
}
