/*
 * Records whether an article has chapters, plus the cache-origin flag. It returns stage 6 from its
 * own getStage, which falls between Theses at 4 and Chapters at 7. Both fields are final, so an
 * instance does not change after construction.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session;

public final class SummarizationArticleData$Session$HasChapters
        implements SummarizationArticleData$Session, SummarizationData$Session {
    public final boolean hasChapters;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$HasChapters(boolean hasChapters, boolean isFromLocalCache) {
        this.hasChapters = hasChapters;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }

    public final int getStage() {
        return 6;
    }

    public final String toString() {
        return "HasChaptersData(hasChapters=" + this.hasChapters + ", isFromLocalCache=" + this.isFromLocalCache + ")";
    }
}
