/*
 * Opening record of an article session, holding the page URL and the cache-origin flag, with stage
 * 1 from the generic Start default. The model uses this record's flag as the flag for the whole
 * cached result and for its own isFromLocalCache.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Start;

import org.chromium.url.GURL;

public final class SummarizationArticleData$Session$Start
        implements SummarizationArticleData$Session, SummarizationData$Session$Start {
    public final GURL pageUrl;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$Start(GURL pageUrl, boolean isFromLocalCache) {
        this.pageUrl = pageUrl;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }

    public final String toString() {
        // getSpec is called on pageUrl, so toString needs a non-null URL.
        return "StartData(pageUrl=" + this.pageUrl.getSpec() + ", isFromLocalCache=" + this.isFromLocalCache + ")";
    }
}
