/*
 * Models the cached state of a video summary as one of three cases: a complete result, an error
 * tied to one video, or nothing cached at all.
 */
package com.yandex.browser.summarization.internal.data.model.video

import android.graphics.Rect
import com.yandex.browser.summarization.internal.data.model.`SummarizationCacheData$Valid`
import com.yandex.browser.summarization.data.SummarizationVideoError
import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheData
import org.chromium.url.GURL

sealed interface SummarizationVideoCacheData : SummarizationCacheData {

    /**
     * Complete summary built from a request and its session parts. Keypoints keep their insertion
     * order through LinkedHashMap. videoRectPx and activeKeypointId may be null.
     */
    data class Valid(
        val videoId: GURL,
        val videoTitle: String,
        val summarizationType: Int,
        val isMainFrame: Boolean,
        val keypoints: LinkedHashMap<String, SummarizationVideoKeypoint>,
        val sharingUrl: GURL,
        val summarizationTimeMs: Long,
        val videoRectPx: Rect?,
        val activeKeypointId: String?,
        val isFromLocalCache: Boolean
    ) : SummarizationVideoCacheData, `SummarizationCacheData$Valid`

    data class Error(
        val videoId: GURL,
        val error: SummarizationVideoError,
        val isFromLocalCache: Boolean
    ) : SummarizationVideoCacheData

    /**
     * Singleton for the case where no summary or error is available.
     */
    object Empty : SummarizationVideoCacheData
}
