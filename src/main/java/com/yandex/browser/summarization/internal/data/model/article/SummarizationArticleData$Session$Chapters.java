/*
 * Immutable record of an article's chapter list within a session, tagged with whether it came from
 * the local cache. It returns stage 7 from its own getStage rather than a default. The model reads
 * its chapters when building a Valid cache entry and uses an empty list when this record is
 * absent.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session;

import java.util.List;

public final class SummarizationArticleData$Session$Chapters
        implements SummarizationArticleData$Session, SummarizationData$Session {
    public final List chapters;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$Chapters(List chapters, boolean isFromLocalCache) {
        this.chapters = chapters;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }

    public final int getStage() {
        return 7;
    }

    public final String toString() {
        return "ChaptersData(chapters=" + this.chapters + ", isFromLocalCache=" + this.isFromLocalCache + ")";
    }
}
