package com.yandex.browser.summarization.internal.ui.content

import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode

/**
 * Gives the view mode currently active, kept separately for articles and for videos.
 */
interface SummarizationActiveViewModeInfoProvider {
    val currentArticleViewMode: ViewMode?

    val currentVideoViewMode: ViewMode?
}
