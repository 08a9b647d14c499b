package com.yandex.videoeditor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.View

/**
 * The trim screen's timeline: frames of the video, taken at even steps over its duration, drawn
 * side by side across the view's width.
 */
class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var uri: Uri? = null
    @Volatile private var frames: List<Bitmap> = emptyList()
    private val dst = Rect()

    fun setVideo(uri: Uri) {
        this.uri = uri
        if (width > 0 && height > 0) loadFrames(uri, width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val video = uri
        if (video != null && w > 0 && h > 0) loadFrames(video, w, h)
    }

    private fun loadFrames(video: Uri, w: Int, h: Int) {
        // One square frame per view height: a 540 px wide, 60 px high view takes 9 frames.
        val count = (w + h - 1) / h
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, video)
                val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L) * 1000L
                val loaded = (0 until count).mapNotNull {
                    retriever.getFrameAtTime(durationUs * it / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                }
                post {
                    if (video == uri) {
                        frames = loaded
                        invalidate()
                    }
                }
            } catch (e: RuntimeException) {
                // An unreadable video leaves the timeline empty.
            } finally {
                retriever.release()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frames.forEachIndexed { index, frame ->
            dst.set(index * height, 0, (index + 1) * height, height)
            canvas.drawBitmap(frame, null, dst, null)
        }
    }
}
