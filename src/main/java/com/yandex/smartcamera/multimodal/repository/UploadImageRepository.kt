/*
 * Uploads an image given as a Uri or Bitmap and returns the parsed attach response or the failure
 * in a Result.
 */
package com.yandex.smartcamera.multimodal.repository

import android.graphics.Bitmap
import android.net.Uri

interface UploadImageRepository {
    suspend fun uploadPicture(uri: Uri): Result<SmartCameraAttachImageResponse>

    suspend fun uploadPicture(bitmap: Bitmap): Result<SmartCameraAttachImageResponse>
}
