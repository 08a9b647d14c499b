/*
 * Title session records report stage 3 through this default getStage.
 */
package com.yandex.browser.summarization.internal.data.model;

public interface SummarizationData$Session$Title extends SummarizationData$Session {

    @Override
    default int getStage() {
        return 3;
    }
}
