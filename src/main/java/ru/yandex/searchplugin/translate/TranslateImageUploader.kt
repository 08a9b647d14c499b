/*
 * Implements the image upload contract by saving images locally through a TranslateImageSaveTask.
 * The task's callback receives the saved Uri, and if the upload state has started, the hosting
 * activity finishes with RESULT_OK and that Uri as intent data. setListener must run before any
 * result arrives, because listener is lateinit. Only one save task is tracked at a time, and both
 * a new save and stop cancel the previous one.
 */
package ru.yandex.searchplugin.translate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Pair

import com.yandex.imagesearch.uistates.UploadState
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.imagesearch.uistates.`UploadState$FailureListener`

class TranslateImageUploader(val context: Context) : ImageUploader {

  var imageSaveTask: TranslateImageSaveTask? = null
  private lateinit var listener: `UploadState$FailureListener`

  override fun setListener(listener: `UploadState$FailureListener`) {
    this.listener = listener
  }

  override fun uploadImage(image: Pair<*, *>) {
    // The pair must hold a Bitmap first and a Matrix second; a null second element fails the
    // non-null cast.
    startImageSaveTask(image.first as Bitmap, image.second as Matrix)
  }

  override fun uploadBitmap(bitmap: Bitmap) {
    startImageSaveTask(bitmap, null)
  }

  override fun uploadImage(context: Context, uri: Uri?) {
    // A Uri is passed straight to the result path with no save task, and a null Uri gives an
    // intent with no data.
    handleImageSaveTaskResult(uri)
  }

  override fun stop() {
    imageSaveTask?.cancel(true)
    imageSaveTask = null
  }

  fun handleImageSaveTaskResult(savedImageUri: Uri?) {
    val state = listener.unitParser as UploadState
    // If the state has not started, the result is dropped and the activity stays open.
    if (state.mIsStarted) {
      val fragment = state.mFragment
      val resultIntent = Intent().setData(savedImageUri)
      fragment.activity?.setResult(Activity.RESULT_OK, resultIntent)
      fragment.activity?.finish()
    }
  }

  fun startImageSaveTask(bitmap: Bitmap, matrix: Matrix?) {
    // Any earlier task is cancelled first, so only the most recent save is tracked.
    imageSaveTask?.cancel(true)
    imageSaveTask = null
    val task = TranslateImageSaveTask(
      context,
      bitmap,
      matrix,
      ::handleImageSaveTaskResult
    )
    task.execute()
    imageSaveTask = task
  }
}
