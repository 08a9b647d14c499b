/*
 * Error session records report stage 10 unless the implementing class overrides getStage.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationData$Session$Error extends SummarizationData$Session {

    @Override
    default int getStage() {
        return 10;
    }
}
