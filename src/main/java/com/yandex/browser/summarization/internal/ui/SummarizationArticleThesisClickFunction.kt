/*
 * Turns a click on a thesis text into navigation inside the page. It first restores the views that
 * the summarization bottom sheet made inaccessible. It then reads the active tab's URL and takes
 * the theses from the handler's cache. It passes them, with the clicked text, to the handler's
 * findAndNavigateByThesis. The forChapters flag chooses between the article's own thesis list and
 * the theses of all chapters.
 */
package com.yandex.browser.summarization.internal.ui

import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.browser.summarization.data.SummarizationArticleThesis
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleCacheData

internal class SummarizationArticleThesisClickFunction(
    private val controller: SummarizationArticleViewController,
    private val handler: SummarizationArticleThesisClickHandler,
    private val forChapters: Boolean,
) : (@ParameterName(name = "thesis") String) -> Unit {
    override fun invoke(thesis: String) {
        controller.run {
            // This runs first, so accessibility is restored even when nothing is cached and no
            // navigation follows.
            accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.SUMMARIZATION_BOTTOM_SHEET)
            val pageUrl = activeTabProvider.get().pageUrl()
            // Chapter theses are searched across all chapters at once.
            val theses = if (forChapters) chapterTheses(handler) else articleTheses(handler)
            // A cache that is not Valid yields null, so the click ends after the accessibility
            // restore.
            if (theses != null) {
                handler.findAndNavigateByThesis(theses, pageUrl, thesis)
            }
        }
    }

    private fun chapterTheses(handler: SummarizationArticleThesisClickHandler): List<SummarizationArticleThesis>? {
        // flatMap joins the chapters' theses in chapter order, so the handler searches one flat
        // list.
        return (handler.cacheProvider.cachedData() as? SummarizationArticleCacheData.Valid)?.chapters?.flatMap { it.theses }
    }

    private fun articleTheses(handler: SummarizationArticleThesisClickHandler): List<SummarizationArticleThesis>? {
        return (handler.cacheProvider.cachedData() as? SummarizationArticleCacheData.Valid)?.theses
    }
}
