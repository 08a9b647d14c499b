/*
 * Article-specific session record type; every article record class here implements it.
 */
package com.yandex.browser.summarization.internal.data.model.article;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session;

public interface SummarizationArticleData$Session
        extends SummarizationData$Session {
}
