/*
 * Final record of an article session: the sharing URL, the summarization time in milliseconds and
 * the cache-origin flag. Stage 9 comes from the generic Finish interface default. cachedData
 * copies the URL and the time into a Valid entry.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session$Finish;

import org.chromium.url.GURL;

public final class SummarizationArticleData$Session$Finish
        implements SummarizationArticleData$Session, SummarizationData$Session$Finish {
    public final GURL sharingUrl;
    public final long summarizationTimeMs;
    public final boolean isFromLocalCache;

    public SummarizationArticleData$Session$Finish(GURL sharingUrl, long summarizationTimeMs, boolean isFromLocalCache) {
        this.sharingUrl = sharingUrl;
        this.summarizationTimeMs = summarizationTimeMs;
        this.isFromLocalCache = isFromLocalCache;
    }

    @Override
    public final boolean isFromLocalCache() {
        return this.isFromLocalCache;
    }

    public final String toString() {
        // toString calls getSpec on sharingUrl, so it throws NullPointerException when the URL is
        // null.
        String spec = this.sharingUrl.getSpec();
        long timeMs = this.summarizationTimeMs;
        return CachePolicy$EnumUnboxingLocalUtility.m("FinishData(sharingUrl=", spec, ", summarizationTimeMs=", timeMs)
                .append(", isFromLocalCache=").append(this.isFromLocalCache).append(")").toString();
    }
}
