/*
 * Holds one article chapter: its id, its text and the theses under it.
 */
package com.yandex.browser.summarization.data

public data class SummarizationArticleChapter(
    val id: String,
    val content: String,
    val theses: List<SummarizationArticleThesis>
)
