/*
 * Starts a new summarization session for a video when applied to an observer. It clears the data
 * model and builds a request from the URL, text, mode and cache flag. It then installs a fresh
 * active holder for that request and emits the request. In mode 1 it also records the video rect
 * for that URL.
 */
package com.yandex.browser.summarization.core.video

import android.graphics.Rect
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Request`

import com.yandex.android.common.logger.Log
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl

import org.chromium.url.GURL

class SummarizationVideoTabHelperCoreDelegateLambda6(
    @JvmField val gurl: GURL,
    @JvmField val text: String,
    @JvmField val mode: Int,
    @JvmField val fromCache: Boolean,
    @JvmField val rect: Rect,
) : (SummarizationVideoActiveTabFacadeTabHelperObserver) -> Unit {

    override fun invoke(observer: SummarizationVideoActiveTabFacadeTabHelperObserver) {
        val dataModel = observer.facade.dataModel
        // Clearing runs before the new holder is set, so the request does not start on top of the
        // previous session's state.
        dataModel.clearData()
        if (Log.isEnabled()) {
            dataModel.currentVideoId
            gurl.spec
        }
        val request = `SummarizationVideoData$Request`(gurl, text, mode, fromCache)
        // Later per-video callbacks compare their URL against this holder's request video id and
        // ignore events that do not match.
        dataModel.dataHolder = SummarizationVideoDataModelImpl.ActiveDataHolder(request)
        dataModel.dataFlowController.emit(request)
        // Only mode 1 stores the rect; any other mode value skips this call.
        if (mode == 1) {
            dataModel.setVideoRectData(gurl, rect)
        }
    }
}
