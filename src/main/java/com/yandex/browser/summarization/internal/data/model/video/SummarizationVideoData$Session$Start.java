/*
 * Starting session stage for a video, carrying the video's URL and whether the session is served
 * from the local cache. It fits both the video session type and the generic session start type.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Start;

import org.chromium.url.GURL;

public final class SummarizationVideoData$Session$Start implements SummarizationVideoData$Session, SummarizationData$Session$Start {
    public final GURL videoId;
    public final boolean isFromLocalCache;

    public SummarizationVideoData$Session$Start(GURL videoId, boolean isFromLocalCache) {
        this.videoId = videoId;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public boolean isFromLocalCache() {
        return isFromLocalCache;
    }
}
