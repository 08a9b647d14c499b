/*
 * Stateless session stage whose getters return constants: stage 2, and never from the local cache.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session;

public final class SummarizationVideoData$Session$AsrProcessing implements SummarizationVideoData$Session, SummarizationData$Session {
    /**
     * This is a shared instance, so it cannot hold any per-session state.
     */
    public static final SummarizationVideoData$Session$AsrProcessing INSTANCE = new SummarizationVideoData$Session$AsrProcessing();

    @Override
    public int getStage() {
        return 2;
    }

    @Override
    public boolean isFromLocalCache() {
        return false;
    }
}
