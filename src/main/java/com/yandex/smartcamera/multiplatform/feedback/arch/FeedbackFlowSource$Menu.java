package com.yandex.smartcamera.multiplatform.feedback.arch;

import androidx.pdf.util.Preconditions;

import kotlin.reflect.TypesJVMKt;

import org.jetbrains.annotations.NotNull;

/**
 * Feedback started from the menu; getResultsData returns the constructor value unchanged.
 */
public final class FeedbackFlowSource$Menu extends Preconditions {
    @NotNull
    public final TypesJVMKt resultsData;

    public FeedbackFlowSource$Menu(@NotNull TypesJVMKt resultData) {
        this.resultsData = resultData;
    }

    @Override
    @NotNull
    public final TypesJVMKt getResultsData() {
        return this.resultsData;
    }
}
