/*
 * Session stage that reports a video summarization error together with whether the result came
 * from the local cache. It implements both the video session type and the generic session error
 * type, so it can be used wherever either one is expected.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.data.SummarizationVideoError;
import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Error;

public final class SummarizationVideoData$Session$Error implements SummarizationVideoData$Session, SummarizationData$Session$Error {
    public final SummarizationVideoError error;
    public final boolean isFromLocalCache;

    public SummarizationVideoData$Session$Error(SummarizationVideoError error, boolean isFromLocalCache) {
        this.error = error;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }
}
