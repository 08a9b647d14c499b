/*
 * Holds the page title and the cache-origin flag, with stage 3 from the generic Title default.
 * cachedData needs this record before it can return a Valid entry, and it copies pageTitle into
 * that entry.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Title;

public final class SummarizationArticleData$Session$Title
        implements SummarizationArticleData$Session, SummarizationData$Session$Title {
    public final String pageTitle;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$Title(String pageTitle, boolean isFromLocalCache) {
        this.pageTitle = pageTitle;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }

    public final String toString() {
        return "TitleData(pageTitle=" + this.pageTitle + ", isFromLocalCache=" + this.isFromLocalCache + ")";
    }
}
