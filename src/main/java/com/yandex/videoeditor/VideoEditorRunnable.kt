/*
 * Runs off the UI thread to export the chosen range. It builds a timestamped MP4 path in the
 * public Movies directory and reads the range from the activity's RangeController. When addImage
 * is set, it decodes a bitmap resource to pass along. It then runs a PipelineImpl synchronously
 * and releases it. The pipeline listener carries a callback that asks the media scanner to index
 * the output file.
 */
package com.yandex.videoeditor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.yandex.android.common.logger.Log
import com.yandex.videoeditor.pipeline.PipelineImpl
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yazeka.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoEditorRunnable(
    private val mActivityRef: VideoEditorActivity,
    private val mUri: Uri,
    private val needToTranscode: Boolean,
    private val addImage: Boolean
    ) : Runnable {

  public override fun run() {
    val df = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    // The pattern has one-second resolution, so two exports started in the same second get the
    // same file name.
    var currentTime = df.format(Date())
    val videoToRender = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_MOVIES)
    videoToRender.mkdirs()
    val mediaFile = File(videoToRender, "transcoded_" + currentTime + ".mp4")
    val absolutePath = mediaFile.absolutePath

    val rangeController = mActivityRef.mRangeController
    // These hold milliseconds from RangeController and are multiplied by 1000 below. Example:
    // 30000 ms becomes 30000000.
    val startUs = rangeController.mStart
    val endUs = rangeController.mEnd
    // True when the remove-audio box was checked.
    val muteAudio = !needToTranscode

    val callback = Runnable {
      MediaScannerConnection.scanFile(mActivityRef, arrayOf(mediaFile.toString()), null, null)
    }

    if (Log.isEnabled()) {
      mUri.toString()
    }

    // require throws IllegalArgumentException if either scaled value is negative.
    require(startUs * 1000 >= 0) { "start timestamp should be equal or greater zero" }
    require(endUs * 1000 >= 0) { "start timestamp should be equal or greater zero" }

    var toRender: Bitmap? = null
    if (addImage) {
      toRender = BitmapFactory.decodeResource(mActivityRef.getResources(), R.drawable.videoeditor_ya_red)
    }

    val pipeline = PipelineImpl(mUri, absolutePath, muteAudio, toRender, startUs * 1000, endUs * 1000, mActivityRef)
    // The media-scan callback reaches the pipeline through this listener.
    pipeline.listener = VersionVertex(callback, 20)
    // run blocks this worker thread; release follows once it returns.
    pipeline.run()
    pipeline.release()
  }
}
