/*
 * Applies a keypoint change or a title update to the summarization session of one video, with
 * classId choosing which and text carrying the value. Case 0 reads text as a keypoint id. It makes
 * that keypoint active and emits a change event holding the old and new keypoints. Any other
 * classId reads text as a title, stores it on the holder and emits it. Both paths act only when
 * the data model's holder is an active holder whose request video id equals gurl.
 */
package com.yandex.browser.summarization.core.video

import androidx.room.util.DBUtilApp
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Title`
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$ChangeActiveKeypoint`

import com.yandex.android.common.logger.Log
import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl

import org.chromium.url.GURL

class SummarizationVideoTabHelperCoreDelegateLambda3(
    @JvmField val gurl: GURL,
    @JvmField val classId: Int,
    @JvmField val text: String,
) : (SummarizationVideoActiveTabFacadeTabHelperObserver) -> Unit {

    override fun invoke(observer: SummarizationVideoActiveTabFacadeTabHelperObserver) {
        // Only 0 selects the keypoint path; any other value, such as 1, takes the title path.
        when (classId) {
            0 -> {
                val dataModel = observer.facade.dataModel
                var dataHolder: SummarizationVideoDataModelImpl.DataHolder? = dataModel.dataHolder
                if (dataHolder != null) {
                    var newActiveKeypoint: SummarizationVideoKeypoint? = null
                    // A holder for another video is dropped here, so the type check below fails
                    // and the event is ignored.
                    if (dataHolder.request.videoId != gurl) {
                        dataHolder = null
                    }
                    if (dataHolder is SummarizationVideoDataModelImpl.ActiveDataHolder) {
                        val activeDataHolder = dataHolder
                        val activeKeypointId = activeDataHolder.activeKeypointId
                        val keypointsData = activeDataHolder.keypointsData
                        // The old keypoint is looked up before the id is overwritten, so the event
                        // can carry both. It is null when no keypoint was active or keypoints have
                        // not arrived yet.
                        val oldActiveKeypoint = if (activeKeypointId != null && keypointsData != null) {
                            keypointsData.keypoints[activeKeypointId] as SummarizationVideoKeypoint?
                        } else {
                            null
                        }
                        val keypointsData2 = activeDataHolder.keypointsData
                        if (keypointsData2 != null) {
                            // If keypoints have not arrived yet, newActiveKeypoint stays null and
                            // the branch below changes nothing.
                            newActiveKeypoint = keypointsData2.keypoints[text] as SummarizationVideoKeypoint?
                        }
                        // An unknown id, such as text "k9" when only "k1" and "k2" exist, leaves
                        // activeKeypointId unchanged and emits nothing.
                        if (newActiveKeypoint == null) {
                            DBUtilApp.assertsAreIgnored()
                        } else {
                            // Reselecting the already active id still emits, with the old and new
                            // keypoints equal.
                            activeDataHolder.activeKeypointId = text
                            dataModel.dataFlowController.emit(
                                `SummarizationVideoData$ChangeActiveKeypoint`(oldActiveKeypoint, newActiveKeypoint)
                            )
                        }
                    }
                }
            }
            else -> {
                val dataModel = observer.facade.dataModel
                if (Log.isEnabled()) {
                    dataModel.currentVideoId
                    gurl.spec
                }
                var dataHolder: SummarizationVideoDataModelImpl.DataHolder? = dataModel.dataHolder
                if (dataHolder != null) {
                    if (dataHolder.request.videoId != gurl) {
                        dataHolder = null
                    }
                    if (dataHolder is SummarizationVideoDataModelImpl.ActiveDataHolder) {
                        val activeDataHolder = dataHolder
                        // The title records whether the holder reports its data as coming from the
                        // local cache.
                        val title = `SummarizationVideoData$Session$Title`(text, activeDataHolder.isFromLocalCache())
                        // A title that arrives before start data is reported as an ordering error,
                        // but it is still stored and emitted.
                        if (activeDataHolder.startData == null) {
                            activeDataHolder.onInvalidDataOrder("Title data received before start data")
                        }
                        // The title is kept on the holder as well as emitted, so the latest value
                        // stays readable after the event.
                        activeDataHolder.titleData = title
                        dataModel.dataFlowController.emit(title)
                    }
                }
            }
        }
    }
}
