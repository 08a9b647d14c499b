package com.yandex.browser.summarization.internal.data.model.article

/** Whether the article summarization is available now, as its data model holds it. */
object SummarizationArticleAvailability {
    @JvmStatic
    fun isAvailable(articleData: SummarizationArticleDataModelImpl): Boolean {
        return articleData.isAvailable.value as Boolean
    }
}
