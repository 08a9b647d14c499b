/*
 * Session stage carrying the video's theses as keypoints keyed by string, plus the local-cache
 * flag.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Theses;

import com.yandex.browser.summarization.data.SummarizationVideoKeypoint;

import java.util.LinkedHashMap;

public final class SummarizationVideoData$Session$Theses implements SummarizationVideoData$Session, SummarizationData$Session$Theses {
    /**
     * A LinkedHashMap iterates in insertion order. The map is stored by reference, so later
     * changes made through the caller's reference also show up here.
     */
    public final LinkedHashMap<String, SummarizationVideoKeypoint> keypoints;
    public final boolean isFromLocalCache;

    public SummarizationVideoData$Session$Theses(LinkedHashMap<String, SummarizationVideoKeypoint> keypoints, boolean isFromLocalCache) {
        this.keypoints = keypoints;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public boolean isFromLocalCache() {
        return isFromLocalCache;
    }
}
