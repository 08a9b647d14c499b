/*
 * Holds the list of theses produced for an article together with the cache-origin flag, with stage
 * 4 from the generic Theses default. The list is one of the four parts that cachedData requires
 * before it returns a Valid entry.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Theses;

import java.util.List;

public final class SummarizationArticleData$Session$Theses
        implements SummarizationArticleData$Session, SummarizationData$Session$Theses {
    public final List theses;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$Theses(List theses, boolean isFromLocalCache) {
        this.theses = theses;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }
    
    public final String toString() {
        return "ThesesData(theses=" + this.theses + ", isFromLocalCache=" + this.isFromLocalCache + ")";
    }
}
