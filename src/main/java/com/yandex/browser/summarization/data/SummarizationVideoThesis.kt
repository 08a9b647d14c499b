/*
 * Holds one video thesis, an id and its text, as a SummarizationThesis.
 */
package com.yandex.browser.summarization.data

public data class SummarizationVideoThesis(
    val id: String,
    val content: String
) : SummarizationThesis
