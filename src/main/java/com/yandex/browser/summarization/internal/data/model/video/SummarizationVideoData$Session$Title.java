/*
 * Session stage carrying a video title string and the local-cache flag. It can be used both as a
 * video session value and as a generic session title value.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Title;

public final class SummarizationVideoData$Session$Title implements SummarizationVideoData$Session, SummarizationData$Session$Title {
    public final String title;
    public final boolean isFromLocalCache;

    public SummarizationVideoData$Session$Title(String title, boolean isFromLocalCache) {
        this.title = title;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public boolean isFromLocalCache() {
        return isFromLocalCache;
    }
}
