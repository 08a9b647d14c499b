/*
 * Immutable video data event that pairs the keypoint that was active with the keypoint that
 * becomes active.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.data.SummarizationVideoKeypoint;

public final class SummarizationVideoData$ChangeActiveKeypoint implements SummarizationVideoData {
    public final SummarizationVideoKeypoint oldActiveKeypoint;
    /**
     * Both keypoint references are stored as given, with no null check, so either side may be null
     * if the caller passes null.
     */
    public final SummarizationVideoKeypoint newActiveKeypoint;

    public SummarizationVideoData$ChangeActiveKeypoint(SummarizationVideoKeypoint oldActiveKeypoint, SummarizationVideoKeypoint newActiveKeypoint) {
        this.oldActiveKeypoint = oldActiveKeypoint;
        this.newActiveKeypoint = newActiveKeypoint;
    }
}
