/*
 * Handles a click on an article thesis. findAndNavigateByThesis picks the matching thesis, reports
 * the click, loads the thesis URL in the active tab and then hides the summarization state. The
 * event built by thesisClicked carries the session, the page and thesis URLs and the article view
 * mode. When the thesis id parses, getChapterAndThesisNumberFromThesisId also adds one-based
 * chapter and thesis numbers. The click is reported before navigation, so it is logged even when
 * there is no active tab.
 */
package com.yandex.browser.summarization.internal.ui

import com.yandex.browser.report.MainReporter
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.yatagan.Lazy
import com.yandex.browser.summarization.data.SummarizationArticleThesis
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl
import com.yandex.browser.summarization.report.SummarizationReporter
import org.chromium.url.GURL

internal class SummarizationArticleThesisClickHandler(
    cacheProvider: SummarizationArticleDataModelImpl,
    private val activeTabFacade: Lazy<*>,
    private val reporter: SummarizationReporter,
    private val stateModel: SummarizationStateInternalModel
) {

    /**
     * Exposes the constructor's article data model under its cache provider type.
     */
    internal val cacheProvider: SummarizationCacheProvider<*> = cacheProvider

    fun findAndNavigateByThesis(theses: List<SummarizationArticleThesis>, pageUrl: GURL?, thesisId: String?) {
        // Only the first thesis whose id matches and whose URL is non-empty and valid is used;
        // without a match, nothing is logged or loaded.
        val thesis: SummarizationArticleThesis? = theses.find { it.id == thesisId && !GURL.isEmptyOrInvalid(it.url) }
        if (thesis == null) return

        thesisClicked(pageUrl, thesis)

        // The lazy facade is resolved here and cast to the implementation to reach its active tab
        // provider.
        val tab = activeTabFacade.get() as SummarizationArticleActiveTabFacadeImpl
        val loadParams = LoadUriParams(0, Uri.parse(thesis.url.spec))
        loadParams.mShouldReplaceEntry = true
        // With no active tab the load is skipped, but the state is still hidden below.
        tab.activeTabProvider.activeTab?.tryLoadUri(loadParams)

        stateModel.hide(0)
    }

    private fun thesisClicked(pageUrl: GURL?, thesis: SummarizationArticleThesis) {
        val pageUrlForReport = pageUrl?.spec?.substringBefore("#")
        val params = buildMap<String, Any?> {
            put("session_id", reporter.sessionId())
            put("url", SummarizationReporter.toReportString(pageUrl))
            put("url", pageUrlForReport.toString())
            put("thesis-url", thesis.url.spec)
            put("format_article", reporter.articleViewModeIfPresent())
            val chapterAndThesisNumber = getChapterAndThesisNumberFromThesisId(thesis.id)
            if (chapterAndThesisNumber != null) {
                val (chapterNumber, thesisNumber) = chapterAndThesisNumber
                // Ids without a colon yield no chapter, so only thesis_number is put.
                if (chapterNumber != null) {
                    put("chapter_number", chapterNumber)
                }
                put("thesis_number", thesisNumber)
            }
        }
        MainReporter.logEvent("summarization thesis click", params)
    }

    /**
     * Ids are zero-based and reported one-based: "2:4" gives chapter 3 and thesis 5, and "7" gives
     * thesis 8 with no chapter. Non-numeric pieces are dropped before counting, so "x:1:2" still
     * gives 2 and 3. Other shapes return null after DBUtilApp.assertsAreIgnored.
     */
    private fun getChapterAndThesisNumberFromThesisId(id: String): Pair<Int?, Int>? {
        return if (":" in id) {
            id.split(":").mapNotNull { it.toIntOrNull() }
                .takeIf { it.size == 2 }?.map { it + 1 }
                ?.let { Pair(it[0], it[1]) }
                ?: run {
                    DBUtilApp.assertsAreIgnored()
                    null
                }
        } else {
            id.toIntOrNull()?.let { it + 1 }?.let { Pair(null, it) } ?: run {
                DBUtilApp.assertsAreIgnored()
                null
            }
        }
    }

}
