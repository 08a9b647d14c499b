/*
 * Uploads a Bitmap as a JPEG image to an image-download endpoint and turns the JSON reply into a
 * SmartCameraAttachImageResponse. The public Bitmap overload switches to the IO dispatcher and
 * then calls a private step. That step builds the KmpRequest, sends it through the shared
 * KtorClient and decodes the body. Both transport errors and decode errors come back as Result
 * failures instead of thrown exceptions.
 */
package com.yandex.smartcamera.search2.data

import android.graphics.Bitmap
import android.net.Uri
import com.galraro.cookies.toJpegByteArray
import com.yandex.smartcamera.multimodal.repository.SmartCameraAttachImageResponse
import com.yandex.smartcamera.multimodal.repository.UploadImageRepository
import com.yandex.smartcamera.multiplatform.networking.client.KmpRequest
import com.yandex.smartcamera.multiplatform.networking.client.KmpUrl
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.yandex.smartcamera.multimodal.repository.AttachImagePictureDecoder
import kotlin.reflect.typeOf

class UploadImageRepositoryImpl(
    private val netClient: KtorClient,
    private val attachImagePictureDecoder: AttachImagePictureDecoder
) : UploadImageRepository {

    companion object {
        private const val JPEG_QUALITY = 75
        private const val MIME_TYPE_JPEG = "image/jpeg"
        /**
         * Sent as the cbird query parameter of the upload URL.
         */
        private const val DEFAULT_CBIRD = 188
    }

    /**
     * JPEG compression and network I/O run on this dispatcher, so callers can invoke the suspend
     * overloads from the main thread.
     */
    private val dispatcher = Dispatchers.IO

    override suspend fun uploadPicture(bitmap: Bitmap): Result<SmartCameraAttachImageResponse> = withContext(dispatcher) {
        uploadPictureImpl(bitmap)
    }

    private suspend fun uploadPictureImpl(bitmap: Bitmap): Result<SmartCameraAttachImageResponse> {
        val attachRequest = KmpRequest(
            KmpUrl(
                "https://ya.ru/images-apphost/image-download?cbird=${DEFAULT_CBIRD}&images_avatars_size=preview&images_avatars_namespace=images-cbir",
                LinkedHashMap<String, String>(),
                ArrayList<String>(),
            ),
            2,
            LinkedHashMap<String, String>(),
            bitmap.toJpegByteArray(JPEG_QUALITY),
            typeOf<ByteArray>(),
            MIME_TYPE_JPEG,
        )

        // This is a non-local return: a network failure is passed back unchanged and decoding is
        // skipped.
        val attachResult = netClient.request(attachRequest).getOrElse {
            return Result.failure(it)
        }

        // runCatching turns a decode exception into a failure; on success only cbirId and the
        // original-size path are kept.
        return runCatching {
            attachResult.decode<AttachImageResultDto>(typeOf<AttachImageResultDto>())
        }.map { dto ->
            SmartCameraAttachImageResponse(dto.cbirId, dto.sizes.origSize.path)
        }
    }

    override suspend fun uploadPicture(uri: Uri): Result<SmartCameraAttachImageResponse> = withContext(dispatcher) {
        postPicture(uri)
    }

    private fun postPicture(uri: Uri): Result<SmartCameraAttachImageResponse> {
        TODO()
    }
}
