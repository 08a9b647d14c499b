/*
 * Builds a small video thumbnail: it reads the video's size with a MediaMetadataRetriever, grabs a
 * scaled frame near a tenth of the video's length, and returns null on any failure.
 */
package com.yandex.suggest.attachments

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.yandex.browser.YandexBrowserMainActivity

import kotlin.math.min
import kotlin.time.Duration

class SsdkOmniboxFileMetadataExtractor(
    activity: YandexBrowserMainActivity
) {

    val activity: AppCompatActivity = activity

    /**
     * runCatching turns any exception, such as an unreadable URI or a non-numeric size, into null.
     */
    fun getVideoThumbnail(uri: Uri, duration: Duration?): Bitmap? = runCatching {
        with(MediaMetadataRetriever()) {
            setDataSource(activity, uri)
            // A missing width or height makes getVideoThumbnail return null straight away.
            val width = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: return null
            // The frame time is in microseconds: a 20 s duration gives 20,000 ms × 1000 / 10 =
            // 2,000,000, and a null duration means time 0. Each bound is capped at 512, so a 1920
            // by 1080 video passes 512 by 512.
            val height = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: return null
            // Take the frame at a tenth of the video's length
            val frame = getScaledFrameAtTime(duration?.inWholeMilliseconds?.times(1000)?.div(10) ?: 0,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                min(width, 512), min(height, 512)
            )
            close()
            frame
        }
    }.getOrNull()
    
}
