package com.yandex.smartcamera.multiplatform.feedback.arch;

import androidx.pdf.util.PreconditionsApp;

import kotlin.reflect.TypesJVMAppKt;

import org.jetbrains.annotations.NotNull;

/**
 * Feedback started from the menu; getResultsData returns the constructor value unchanged.
 */
public final class FeedbackFlowSource$Menu extends PreconditionsApp {
    @NotNull
    public final TypesJVMAppKt resultsData;

    public FeedbackFlowSource$Menu(@NotNull TypesJVMAppKt resultData) {
        this.resultsData = resultData;
    }

    @Override
    @NotNull
    public final TypesJVMAppKt getResultsData() {
        return this.resultsData;
    }
}
