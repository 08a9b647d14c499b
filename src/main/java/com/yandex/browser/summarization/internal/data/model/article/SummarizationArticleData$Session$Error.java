/*
 * Carries an article-specific error and the cache-origin flag, and takes stage 10 from the generic
 * Error interface default. cachedData turns it into an Error cache entry only when a Start record
 * also exists and the full result set is incomplete.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Error;

public final class SummarizationArticleData$Session$Error
        implements SummarizationArticleData$Session, SummarizationData$Session$Error {
    public final SummarizationArticleError error;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$Error(SummarizationArticleError error, boolean isFromLocalCache) {
        this.error = error;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }

    public final String toString() {
        return "Error(error=" + this.error + ", isFromLocalCache=" + this.isFromLocalCache + ")";
    }
}
