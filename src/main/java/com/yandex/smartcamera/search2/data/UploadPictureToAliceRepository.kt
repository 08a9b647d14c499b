/*
 * Posts one image to the configured endpoint as a multipart request and decodes the reply into an
 * AliceResponse. Each request call builds a fresh JSON body and Authorization header, invoking
 * both providers at that moment, so the token and uuid values are read again for every upload.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcamera.multiplatform.networking.client.KtorClient
import com.yandex.smartcamera.search2.di.OauthTokenProvider
import com.yandex.smartcamera.search2.di.UuidProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class UploadPictureToAliceRepository(
    val endpoint: String,
    val netClient: KtorClient,
    val oauthTokenProvider: OauthTokenProvider,
    val uuidProvider: UuidProvider,
) {

    /**
     * Runs on the IO dispatcher and returns whatever Result onPostMultipartImage gives, with the
     * lambda turning the response text into an AliceResponse.
     */
    public suspend fun request(imageData: String): Result<AliceResponse> = withContext(Dispatchers.IO) {
        netClient.onPostMultipartImage(
            endpoint = endpoint,
            bodyData = createBody(imageData),
            headers = createHeaders(),
            parserFunc = { body: String -> Json.decodeFromString<AliceResponse>(body) }
        )
    }

    private fun createBody(imageData: String) = buildJsonObject {
        put("uuid", uuidProvider())
        put("image_data", imageData)
        // The image string is passed through unchanged, while image_type is always the fixed value
        // start.
        put("image_type", "start")
    }

    private fun createHeaders() = mapOf(
        "Authorization" to "OAuth ${oauthTokenProvider()}"
    )
}
