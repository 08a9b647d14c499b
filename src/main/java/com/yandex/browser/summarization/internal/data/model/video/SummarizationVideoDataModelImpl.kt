/*
 * Keeps the state of one video summarization session, publishes its events and serves them as
 * cache data. At most one DataHolder is held at a time. An ActiveDataHolder gathers session parts
 * as callers set them, and an ErrorDataHolder can take its place to report a failure. Events go
 * out through the flow of a Barrier built on an application dispatcher. clearData resets that
 * flow's replay cache and drops the holder.
 */
package com.yandex.browser.summarization.internal.data.model.video

import android.graphics.Rect
import androidx.room.util.DBUtilApp
import com.yandex.alice.io.TtsTracker
import com.yandex.android.common.logger.Log
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider
import com.yandex.browser.summarization.internal.data.model.SummarizationDataFlow
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.SystemClock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.chromium.url.GURL

class SummarizationVideoDataModelImpl(
    engineDispatchers: TtsTracker,
    private val clock: SystemClock
) : SummarizationDataFlow<`SummarizationVideoData$Session`>,
    SummarizationCacheProvider<SummarizationVideoCacheData> {

    /**
     * Shared by the active and error holders so callers can read the request and cache data
     * without knowing which one is current.
     */
    internal sealed interface DataHolder {
        val request: `SummarizationVideoData$Request`
        fun get(): SummarizationVideoCacheData?
    }

    /**
     * Each session part is a mutable field that stays null until set, so a holder can fill up in
     * any order.
     */
    internal class ActiveDataHolder(override val request: `SummarizationVideoData$Request`) :
        DataHolder {

        var startData: `SummarizationVideoData$Session$Start`? = null
        var titleData: `SummarizationVideoData$Session$Title`? = null
        var keypointsData: `SummarizationVideoData$Session$Theses`? = null
        var finishData: `SummarizationVideoData$Session$Finish`? = null
        var videoRectData: `SummarizationVideoData$VideoRect`? = null
        var activeKeypointId: String? = null

        override fun get(): SummarizationVideoCacheData? {
            // Local copies of the var fields let the null checks below smart-cast them.
            val startData = startData
            val keypointsData = keypointsData
            val finishData = finishData

            // Start, keypoints and finish are all required, while title and video rect are
            // optional. For example, with start and keypoints set but no finish, this returns null
            // and cachedData reports Empty.
            if (startData == null || keypointsData == null || finishData == null) return null

            val videoId = request.videoId
            // Falls back to the title from the request when no Title part has been set.
            val title = titleData?.title ?: request.videoTitle
            val summarizationType = request.summarizationType
            val isMainFrame = request.isMainFrame

            val result: SummarizationVideoCacheData = SummarizationVideoCacheData.Valid(
                videoId = videoId,
                videoTitle = title,
                summarizationType = summarizationType,
                isMainFrame = isMainFrame,
                keypoints = keypointsData.keypoints,
                sharingUrl = finishData.sharingUrl,
                summarizationTimeMs = finishData.summarizationTimeMs,
                videoRectPx = videoRectData?.rectPx,
                activeKeypointId = activeKeypointId,
                isFromLocalCache = startData.isFromLocalCache
            )

            return result
        }

        /**
         * Reports false until a Start part has been set.
         */
        fun isFromLocalCache(): Boolean = startData?.isFromLocalCache ?: false

        fun onInvalidDataOrder(msg: String) {
            DBUtilApp.assertsAreIgnored()
            val videoId = request.videoId
            // Logs the message as a service error, with the video URL spec as the extra value.
            RedirLogReporter.logServiceError(
                "browser",
                "summarization_video_error",
                msg,
                null
            ) { videoId.spec }
        }
    }

    /**
     * Replaces an active holder whose session failed: it keeps that holder's request and cache
     * flag, and its cached data is the error.
     */
    internal class ErrorDataHolder(
        holder: ActiveDataHolder,
        private val error: `SummarizationVideoData$Session$Error`
    ) : DataHolder {
        /**
         * Both values are copied once at construction, so later changes to the replaced holder are
         * not seen here.
         */
        override val request = holder.request
        private val isFromLocalCache = holder.isFromLocalCache()

        override fun get(): SummarizationVideoCacheData =
            SummarizationVideoCacheData.Error(request.videoId, error.error, isFromLocalCache)
    }

    internal val dataFlowController = Barrier(
        (engineDispatchers.observers as `Yatagan$YazekaAppMainApplicationComponent`)
            .cacheApplicationCoroutineDispatchersImpl(),
        100
    )

    internal var dataHolder: DataHolder? = null

    /**
     * Exposes the barrier's listener as a read-only SharedFlow through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override val flow: SharedFlow<`SummarizationVideoData$Session`>
        get() = dataFlowController.mOnBarrierStateChangedListener as MutableSharedFlow<`SummarizationVideoData$Session`>

    /**
     * Returns Empty both when no holder exists and when the active holder is still incomplete.
     */
    override fun cachedData() = dataHolder?.get() ?: SummarizationVideoCacheData.Empty

    fun getRequest(): `SummarizationVideoData$Request`? = dataHolder?.request

    fun clearData() {
        if (Log.isEnabled()) {
            currentVideoId
        }
        (dataFlowController.mOnBarrierStateChangedListener as MutableSharedFlow<*>).resetReplayCache()
        dataHolder = null
    }

    fun setVideoRectData(videoId: GURL, rect: Rect) {
        if (Log.isEnabled()) {
            currentVideoId
            videoId.spec
            rect.toString()
        }

        (dataHolder?.takeIf { it.request.videoId == videoId } as? ActiveDataHolder)
            ?.let {
                `SummarizationVideoData$VideoRect`(rect)
                    .also { videoRectData ->
                        it.videoRectData = videoRectData
                        // The rect is stored before it is emitted, so cachedData already includes
                        // it when collectors react.
                        dataFlowController.emit(videoRectData)
                    }
            }
    }

    /**
     * Null when there is no holder.
     */
    val currentVideoId: String?
        get() = dataHolder?.request?.videoId?.spec
}
