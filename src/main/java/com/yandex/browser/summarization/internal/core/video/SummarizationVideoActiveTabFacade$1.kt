package com.yandex.browser.summarization.internal.core.video

import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl

/**
 * Active tab change observer shared by the summarization facades; [kind] 2 serves the article
 * facade, any other the video facade. Each moves its facade's tab helper observer from the old tab
 * to the new one.
 */
class `SummarizationVideoActiveTabFacade$1`(private val owner: Any, private val kind: Int) {

    fun onTabChanged(oldTab: PushTokenHistograms, tab: PushTokenHistograms) {
        when (kind) {
            2 -> {
                val facade = owner as SummarizationArticleActiveTabFacadeImpl
                oldTab.articleTabHelper?.mObservers?.removeObserver(facade.tabHelperObserver)
                tab.articleTabHelper?.mObservers?.addObserver(facade.tabHelperObserver)
            }
            else -> {
                val facade = owner as SummarizationVideoActiveTabFacade
                oldTab.videoTabHelper?.observable?.removeObserver(facade.tabHelperObserver)
                // Clears the previous tab's video data so it is never shown for the new tab.
                facade.dataModel.clearData()
                tab.videoTabHelper?.observable?.addObserver(facade.tabHelperObserver)
            }
        }
    }
}
