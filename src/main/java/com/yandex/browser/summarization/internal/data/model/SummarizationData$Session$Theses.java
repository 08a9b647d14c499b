/*
 * Theses session records report stage 4 through this default getStage.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationData$Session$Theses extends SummarizationData$Session {

    @Override
    default int getStage() {
        return 4;
    }
}
