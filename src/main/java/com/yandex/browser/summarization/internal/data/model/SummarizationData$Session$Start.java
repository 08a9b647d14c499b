/*
 * Start session records report stage 1, the lowest stage value among these types.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationData$Session$Start extends SummarizationData$Session {

    @Override
    default int getStage() {
        return 1;
    }
}
