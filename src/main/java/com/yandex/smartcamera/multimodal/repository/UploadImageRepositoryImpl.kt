/*
 * Uploads an image, given as a content Uri or a Bitmap, and turns the server's JSON reply into a
 * SmartCameraAttachImageResponse. Both uploadPicture overloads switch to the IO dispatcher, have
 * the decoder turn the input into bytes, send them through the network client and hand the reply
 * text to one shared parser. Failures from decoding, uploading or parsing come back as a failed
 * Result instead of propagating.
 */
package com.yandex.smartcamera.multimodal.repository

import android.graphics.Bitmap
import android.net.Uri
import com.yandex.smartcam.network.OkHttpNetworkClient
import com.yandex.smartcamera.search2.data.AttachImageResultDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class UploadImageRepositoryImpl(
    private val networkClient: OkHttpNetworkClient,
    private val attachImagePictureDecoder: AttachImagePictureDecoder,
) : UploadImageRepository {

    /**
     * Built on first use and shared by both overloads; ignoreUnknownKeys lets the reply carry
     * fields the DTO does not declare without failing the decode.
     */
    private val json by lazy {
        Json {
            ignoreUnknownKeys = true
        }
    }

    override suspend fun uploadPicture(
        uri: Uri
    ): Result<SmartCameraAttachImageResponse> =
        withContext(Dispatchers.IO) {
            // Any exception from the decoder, the upload or the parser, ParseException included,
            // becomes Result.failure here.
            runCatching {
                val imageByteArray = attachImagePictureDecoder.process(uri)
                parseAttachImageResponse(networkClient.uploadImage(imageByteArray))
            }
        }

    override suspend fun uploadPicture(
        bitmap: Bitmap
    ): Result<SmartCameraAttachImageResponse> =
        withContext(Dispatchers.IO) {
            runCatching {
                val imageByteArray = attachImagePictureDecoder.process(bitmap)
                parseAttachImageResponse(networkClient.uploadImage(imageByteArray))
            }
        }

    private fun parseAttachImageResponse(response: String): SmartCameraAttachImageResponse {
        try {
            // The upload endpoint replies in AttachImageResultDto's form, as the search2 repository
            // reads it; the response class itself has no serializer.
            @Suppress("UNCHECKED_CAST")
            val dto = json.decodeFromString(AttachImageResultDto.Companion.serializer() as KSerializer<AttachImageResultDto>, response)
            // Only the id and the original-size path are kept from the decoded reply.
            return SmartCameraAttachImageResponse(dto.cbirId, dto.sizes.origSize.path)
        } catch (e: SerializationException) {
            throw ParseException("Fail to parse json", e)
        } catch (e: IllegalArgumentException) {
            throw ParseException("Fail to deserialize attach image response", e)
        }
    }

}
