/*
 * Carries one article thesis with its source URL; toString prints the URL by its spec string, not
 * the GURL object.
 */
package com.yandex.browser.summarization.data

import org.chromium.url.GURL

public data class SummarizationArticleThesis(
    val id: String,
    val content: String,
    val url: GURL
) : SummarizationThesis {

    override fun toString(): String {
        return "SummarizationArticleThesis(id=$id, content=$content, url=${url.spec})"
    }
}
