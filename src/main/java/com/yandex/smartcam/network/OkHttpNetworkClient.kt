/*
 * Builds OkHttp requests with a User-Agent and caller-supplied query parameters and headers, sends
 * them and maps each reply to NetworkClient.Result. Requests are GETs, multipart POSTs or raw JPEG
 * POSTs. Suspending calls enqueue the request and wait through await, while the other calls run
 * execute on the calling thread. Two OkHttpClient instances are derived lazily from the injected
 * one and differ only in the call timeout read from the configuration. The foreground one serves
 * doRequest with foreground set; the background one serves everything else.
 */
package com.yandex.smartcam.network

import android.graphics.Bitmap
import com.yandex.smartcam.network.NetworkClient.Result
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class OkHttpNetworkClient(
    private val configuration: YaModuleConfiguration,
    private val userAgentProvider: UserAgentProvider,
    private val okhttp: Provider<OkHttpClient>,
) {

    @Volatile
    private var client: OkHttpClient? = null

    // OkHttpClient для запросов выполняемых в форграунде, те по активному взаимодействию с пользователем
    @Volatile
    private var foregroundClient: OkHttpClient? = null


    suspend fun suspendPost(
        url: String,
        queryParams: Map<String, String> = HashMap(),
        headers: Map<String, String> = HashMap(),
        datas: Array<MultipartData>,
    ): Result {
        val requestBody: MultipartBody = makeMultipartRequestBody(datas)

        val request = makeRequest(url, queryParams, headers, requestBody)
        val c = ensureOkHttpAndGet().newCall(request)
        // use closes the response once toNetworkClientResult has read the body, which frees the
        // connection.
        return c.await().use {
            toNetworkClientResult(it)
        }
    }

    suspend fun suspendGet(
        url: String,
        queryParams: Map<String, String> = HashMap(),
        headers: Map<String, String> = HashMap(),
    ): Result {
        val request = makeRequest(url, queryParams, headers, null)
        val c = ensureOkHttpAndGet().newCall(request)
        return c.await().use {
            toNetworkClientResult(it)
        }
    }

    /**
     * Blocks the calling thread, and foreground picks the client with the foreground timeout. No
     * query parameters are added.
     */
    fun postMultipart(
        url: String,
        datas: Array<MultipartData>,
        headers: Map<String, String> = HashMap(),
        foreground: Boolean
    ): Result {
        val requestBody: MultipartBody = makeMultipartRequestBody(datas)

        val request = makeRequest(url, emptyMap(), headers, requestBody)
        return doRequest(request, foreground)
    }

    /**
     * A non-null body makes the request a POST; with null the builder's default GET stays. A url
     * that does not parse throws IllegalArgumentException.
     */
    fun makeRequest(
        url: String,
        queryParams: Map<String, String>,
        headers: Map<String, String>,
        requestBody: RequestBody?
    ): Request {
        val httpUrl = url.toHttpUrlOrNull()
        httpUrl?.let {
            val builder = it.newBuilder()
            // Parameters are appended after any query already in url, so a query a=1 plus the map
            // {b: 2} gives a=1&b=2.
            for ((key, value) in queryParams) {
                builder.addQueryParameter(key, value)
            }

            val requestBuilder = Request.Builder().url(builder.build())
            requestBody?.let {
                requestBuilder.post(it)
            }

            // header replaces any earlier value, but the loop below uses addHeader, so a
            // User-Agent entry in headers adds a second value instead of overriding this one.
            requestBuilder.header(
                "User-Agent",
                userAgentProvider.getUserAgent()
            )
            for ((key, value) in headers) {
                requestBuilder.addHeader(key, value)
            }

            return requestBuilder.build()
        }
        throw IllegalArgumentException("Requested url is invalid: $url")
    }

    /**
     * Compresses to JPEG at quality 75 in memory, then posts synchronously through the background
     * client.
     */
    fun postImage(bitmap: Bitmap): Result {
        val byteArrayBaseStream = ByteArrayOutputStream().use { it ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
            it.toByteArray()
        }

        return postImage(byteArrayBaseStream)
    }

    /** Posts JPEG bytes to the image upload endpoint and gives the reply body; a failed reply throws. */
    fun uploadImage(image: ByteArray): String =
        when (val result = postImage(image)) {
            is Result.Success -> result.response
            is Result.Error -> throw IOException("Image upload failed: ${result.status} ${result.error}")
        }

    /**
     * Sends the bytes as a raw image/jpeg body, not multipart, to a fixed endpoint with no extra
     * headers or query parameters.
     */
    private fun postImage(image: ByteArray): Result {
        val requestBody = image
            .toRequestBody("image/jpeg".toMediaTypeOrNull())

        val request =
            makeRequest(
                "https://search.example/images-apphost/image-download?cbird=188&images_avatars_size=preview&images_avatars_namespace=images-cbir",
                emptyMap(),
                emptyMap(),
                requestBody
            )

        return doRequest(request, false)
    }

    fun doRequest(request: Request, foreground: Boolean): Result {
        return if (foreground) {
            ensureForegroundOkHttpAndGet()
        } else {
            ensureOkHttpAndGet()
        }.newCall(request).execute().use {
            toNetworkClientResult(it)
        }
    }


    /**
     * Any non-2xx code counts as an error, and message is the HTTP reason phrase. On success the
     * whole body is read into memory as a string.
     */
    private fun toNetworkClientResult(response: Response): Result =
        if (response.isSuccessful) {
            Result.Success(response.body!!.string())
        } else {
            Result.Error(response.code, response.message)
        }


    /**
     * Form-data parts are added in array order. An entry with null data is skipped, and a mime
     * that fails to parse leaves that part without a content type instead of failing the request.
     */
    private fun makeMultipartRequestBody(datas: Array<MultipartData>): MultipartBody {
        val multipartBody = MultipartBody.Builder()
        multipartBody.setType(MultipartBody.FORM)

        for (data in datas) {
            val bytes = data.data
            val mimeType = data.mime

            if (bytes != null) {
                var mediaType: MediaType? = null
                if (mimeType != null) {
                    try {
                        mediaType = mimeType.toMediaType()
                    } catch (_: IllegalArgumentException) {
                    }
                }

                val headers = Headers.headersOf(
                    "Content-Disposition",
                    "form-data; name=\"${data.paramName}\""
                )
                multipartBody.addPart(headers, bytes.toRequestBody(mediaType))
            }
        }


        return multipartBody.build()
    }

    /**
     * The lock makes concurrent first calls build only one client. newBuilder keeps the injected
     * client's connection pool and dispatcher, so only the call timeout, which spans the whole
     * call, differs.
     */
    @Synchronized
    private fun ensureOkHttpAndGet(): OkHttpClient {
        if (client == null) {
            val timeoutMs = configuration.getSmartCamNetworkTimeoutMs()

            val builder = okhttp.get().newBuilder()
            builder.callTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            client = builder.build()
        }

        return client!!
    }

    /**
     * Same pattern with the foreground timeout setting; this client is built and cached
     * independently of the other one.
     */
    @Synchronized
    private fun ensureForegroundOkHttpAndGet(): OkHttpClient {
        if (foregroundClient == null) {
            val timeoutMs = configuration.getSmartCamForegroundNetworkTimeoutMs()

            val builder = okhttp.get().newBuilder()
            builder.callTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            foregroundClient = builder.build()
        }

        return foregroundClient!!
    }


    companion object {
        // Suspends until the call completes; cancelling the coroutine cancels the call
        private suspend fun Call.await(): Response =
            suspendCancellableCoroutine { continuation ->
                enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        continuation.resume(response)
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }
                })
                // On cancellation the call is cancelled too, and the later onFailure resume is
                // ignored because the continuation is already cancelled.
                continuation.invokeOnCancellation { cancel() }
            }
    }
}
