/*
 * Outcome of one download, read and written by Gson under the short JSON keys set by
 * SerializedName rather than the property names.
 */
package ru.yandex.video.preload_manager

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DownloadResult(
    @SerializedName("id") val downloadId: String,
    @SerializedName("type") val contentType: String,
    @SerializedName("bytes") val bytesDownloaded: Long,
    @SerializedName("quality") val downloadedQuality: QualityInfo,
    @SerializedName("completed") val isCompleted: Boolean,
    @SerializedName("canceled") val isCanceled: Boolean
)
