package com.yandex.browser.summarization.internal.core.video

import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.summarization.SummarizationBottomSheetAutoHideController
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl

/**
 * Active tab change observer shared by the summarization facades; [kind] 2 serves the article
 * facade, 1 the bottom sheet's auto-hide controller, any other the video facade. Each facade moves
 * its tab helper observer from the old tab to the new one; the auto-hide controller hides the sheet.
 */
class `SummarizationVideoActiveTabFacade$1`(val owner: Any, val kind: Int) {

    fun onTabChanged(oldTab: PushTokenHistograms, tab: PushTokenHistograms) {
        when (kind) {
            2 -> {
                val facade = owner as SummarizationArticleActiveTabFacadeImpl
                oldTab.articleTabHelper?.mObservers?.removeObserver(facade.tabHelperObserver)
                tab.articleTabHelper?.mObservers?.addObserver(facade.tabHelperObserver)
            }
            1 -> (owner as SummarizationBottomSheetAutoHideController).stateModel.hide()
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
