package com.yandex.browser.summarization.internal.core.video

import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Theses`
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl

import org.chromium.url.GURL

/**
 * Stores the keypoints received for [videoId] in the active data holder of the same video, keyed
 * by keypoint id (the id that active keypoint changes name), and emits them.
 */
class SummarizationVideoKeypointsAction(
    private val videoId: GURL,
    private val keypoints: Array<SummarizationVideoKeypoint>,
) : (SummarizationVideoActiveTabFacadeTabHelperObserver) -> Unit {

    override fun invoke(observer: SummarizationVideoActiveTabFacadeTabHelperObserver) {
        val dataModel = observer.facade.dataModel
        // A holder for another video, or no active holder, leaves everything unchanged.
        val holder = dataModel.dataHolder?.takeIf { it.request.videoId == videoId }
            as? SummarizationVideoDataModelImpl.ActiveDataHolder ?: return
        val map = keypoints.associateByTo(LinkedHashMap()) { it.id }
        val theses = `SummarizationVideoData$Session$Theses`(map, holder.isFromLocalCache())
        // Keypoints that arrive before start data are reported, but still stored and emitted.
        if (holder.startData == null) {
            holder.onInvalidDataOrder("Keypoints data received before start data")
        }
        holder.keypointsData = theses
        dataModel.dataFlowController.emit(theses)
    }
}
