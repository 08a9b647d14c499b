/*
 * Video session stage holding the sharing URL, the elapsed summarization time and the local-cache
 * flag. It satisfies both the video session type and the generic session finish type.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Finish;

import org.chromium.url.GURL;

public final class SummarizationVideoData$Session$Finish implements SummarizationVideoData$Session, SummarizationData$Session$Finish {
    public final GURL sharingUrl;
    /**
     * Kept as a long count of milliseconds, with no unit conversion done here.
     */
    public final long summarizationTimeMs;
    public final boolean isFromLocalCache;

    public SummarizationVideoData$Session$Finish(GURL sharingUrl, long summarizationTimeMs, boolean isFromLocalCache) {
        this.sharingUrl = sharingUrl;
        this.summarizationTimeMs = summarizationTimeMs;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public boolean isFromLocalCache() {
        return isFromLocalCache;
    }
}
