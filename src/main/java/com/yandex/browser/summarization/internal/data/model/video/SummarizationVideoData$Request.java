/*
 * Immutable video data value that describes a summarization request: the video's URL, its title,
 * an integer summarization type and a main-frame flag.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import org.chromium.url.GURL;

public final class SummarizationVideoData$Request implements SummarizationVideoData {
    /**
     * The video is identified by a GURL, not by a string id.
     */
    public final GURL videoId;
    public final String videoTitle;
    public final int summarizationType;
    public final boolean isMainFrame;

    public SummarizationVideoData$Request(GURL videoId, String videoTitle, int summarizationType, boolean isMainFrame) {
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.summarizationType = summarizationType;
        this.isMainFrame = isMainFrame;
    }
}
