package com.yandex.browser.summarization.internal.data.model.article

import com.yandex.browser.summarization.data.SummarizationArticleChapter
import com.yandex.browser.summarization.data.SummarizationArticleThesis
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheData
import com.yandex.browser.summarization.internal.data.model.`SummarizationCacheData$Valid`
import org.chromium.url.GURL

/**
 * Always one of three variants. Empty carries nothing; Valid and Error both keep pageUrl and
 * isFromLocalCache; only Valid is also a `SummarizationCacheData$Valid`.
 */
internal sealed interface SummarizationArticleCacheData : SummarizationCacheData {
    object Empty : SummarizationArticleCacheData

    /**
     * Valid data variant.
     */
    data class Valid(
        val pageUrl: GURL,
        val pageTitle: String,
        val theses: List<SummarizationArticleThesis>,
        val chapters: List<SummarizationArticleChapter>,
        val sharingUrl: GURL,
        val summarizationTimeMs: Long,
        val isFromLocalCache: Boolean,
    ) : SummarizationArticleCacheData, `SummarizationCacheData$Valid`

    /**
     * Error variant. No data, but the error reason.
     */
    data class Error(
        val pageUrl: GURL,
        val error: SummarizationArticleError,
        val isFromLocalCache: Boolean,
    ) : SummarizationArticleCacheData
}
