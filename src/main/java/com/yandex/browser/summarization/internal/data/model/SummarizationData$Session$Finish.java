/*
 * Finish session records report stage 9 through this default getStage.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationData$Session$Finish extends SummarizationData$Session {

    @Override
    default int getStage() {
        return 9;
    }
}
