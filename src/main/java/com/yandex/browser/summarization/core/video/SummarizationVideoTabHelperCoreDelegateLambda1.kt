/*
 * Dispatches on classId to one of two actions for a tab observer and a video URL. Value 0 asks the
 * promo popup controller to show the video summarization promo and remembers which video it was
 * shown for. Any other value emits an ASR-processing session event through the data model, but
 * only when the held data belongs to this URL. The instance keeps only its two fields; all
 * changing state lives in the observer's facade.
 */
package com.yandex.browser.summarization.core.video

import com.yandex.android.common.logger.Log
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$AsrProcessing`
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.summarization.internal.ui.promo.video.SummarizationVideoPromoPopupController
import com.yandex.browser.tabs.TabIconHelperLambda
import com.yandex.onboarding.Popup

import javax.inject.Provider

import org.chromium.url.GURL

/**
 * classId picks the branch in invoke, and gurl is the video id used by both branches.
 */
class SummarizationVideoTabHelperCoreDelegateLambda1(
    @JvmField val classId: Int,
    @JvmField val gurl: GURL,
) : (SummarizationVideoActiveTabFacadeTabHelperObserver) -> Unit {

    override fun invoke(observer: SummarizationVideoActiveTabFacadeTabHelperObserver) {
        when (classId) {
            0 -> {
                val facade = observer.facade
                // If either the provider or the controller it yields is null, the branch does
                // nothing.
                val provider = facade.promoPopupController.value as Provider<*>?
                if (provider != null) {
                    val controller = provider.get() as SummarizationVideoPromoPopupController?
                    if (controller != null) {
                        val onShown = TabIconHelperLambda(16, facade, gurl)
                        val summarizationPromoPopupController = controller.summarizationPromoPopupController
                        summarizationPromoPopupController.showIfNecessary { TabIconHelperLambda(19, onShown, controller)(it) }
                        // The video id is recorded only when a popup exists after showIfNecessary,
                        // so a skipped show leaves shownForVideoId as it was.
                        if ((summarizationPromoPopupController.popup as Popup?) != null) {
                            controller.shownForVideoId = gurl
                        }
                    }
                }
            }
            else -> {
                val dataModel = observer.facade.dataModel
                // Both values are read only when logging is enabled, and their results are
                // discarded.
                if (Log.isEnabled()) {
                    dataModel.currentVideoId
                    gurl.spec
                }
                var dataHolder: SummarizationVideoDataModelImpl.DataHolder? = dataModel.dataHolder
                if (dataHolder != null) {
                    // Data for another video than the current request is ignored.
                    if (dataHolder.request.videoId != gurl) {
                        // Clearing the holder makes the ActiveDataHolder check below fail, so data
                        // for another video emits nothing.
                        dataHolder = null
                    }
                    if (dataHolder is SummarizationVideoDataModelImpl.ActiveDataHolder) {
                        val activeDataHolder = dataHolder
                        // Missing start data is reported as an ordering problem, yet the event is
                        // still emitted.
                        if (activeDataHolder.startData == null) {
                            activeDataHolder.onInvalidDataOrder("ASR processing data received before start data")
                        }
                        dataModel.dataFlowController.emit(`SummarizationVideoData$Session$AsrProcessing`.INSTANCE)
                    }
                }
            }
        }
    }
}
