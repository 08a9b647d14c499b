/*
 * Defines what a host needs from a results view: its View, loading a search response into it,
 * warmup and reset, lifecycle callbacks, back handling, and share support with a link.
 */
package com.yandex.smartcamera.search.multimodal

import android.view.View
import com.yandex.smartcamera.search.SearchApiResponse
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.xplat.xflags.FlagsLogger

interface ResultsViewWrapper {

    val view: View

    /**
     * The result is Result<Unit>, so callers inspect it for success or failure.
     */
    suspend fun load(
        logger: FlagsLogger,
        originalRequest: String,
        originalRequestSource: String,
        requestImageUrl: String?,
        detectedObject: DetectedObject?,
        searchApiResponse: SearchApiResponse,
        responseJson: String,
        context: Map<String, String>,
        isResultsEmpty: Boolean,
    ): Result<Unit>

    fun warmup()

    fun cancelWarmup()

    fun reset()

    val supportsShare: Boolean

    fun onResume()

    fun onPause()

    fun onDestroy()

    val urlForShare: String

    fun goBack(): Boolean

}
