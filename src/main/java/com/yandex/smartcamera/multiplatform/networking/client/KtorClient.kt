/*
 * Turns a KmpRequest into a Ktor request, sends it and wraps the outcome in a Result. The body is
 * serialized first on the IO dispatcher. Then the URL, method, headers, content type and body are
 * copied onto one builder. A 2xx status yields a KmpResponse that shares this client's serializer.
 * Other statuses and send errors become failures.
 */
package com.yandex.smartcamera.multiplatform.networking.client

import com.yandex.smartcamera.multiplatform.networking.BadResponseCodeError
import com.yandex.smartcamera.multiplatform.networking.NetworkError

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.parametersOf
import io.ktor.http.takeFrom

import kotlinx.coroutines.Dispatchers

public class KtorClient internal constructor(
    public val httpClient: HttpClient,
    public val serializer: JsonSerializer
) {

    public suspend fun request(request: KmpRequest): Result<KmpResponse> {
        val underlyingRequest = request.serializeBody(serializer, Dispatchers.IO)

        val requestBuilder = HttpRequestBuilder().apply {
            url.takeFrom(
                URLBuilder(underlyingRequest.url.base).apply {
                    // Path segments are added after the base URL's own path, and each query pair
                    // is appended as a parameter.
                    appendPathSegments(underlyingRequest.url.pathSegments)
                    underlyingRequest.url.queryParams.forEach { (key, value) ->
                        parameters.append(key, value)
                    }
                }.build()
            )

            // The request method is 1-based: a value of 1 selects the first KmpRequestMethod
            // entry, whose name HttpMethod.parse reads. A value of 0 or one past the end throws
            // here, outside the try, so the caller gets the exception instead of a failed Result.
            method = HttpMethod.parse(KmpRequestMethod.entries[underlyingRequest.method - 1].name)

            underlyingRequest.headers.forEach { (key, value) ->
                value?.let { headers.append(key.toString(), it.toString()) }
            }

            underlyingRequest.contentType?.let {
                contentType(ContentType.parse(it))
            }

            underlyingRequest.body?.let {
                setBody(
                    when (it) {
                        is FormRequestBody -> {
                            // Each form parameter becomes one string value under its key. A null
                            // value becomes the text "null" through Kotlin's nullable toString.
                            val formData = (it.params as Map<*, *>).map { (key, value) -> key.toString() to listOf(value.toString()) }.toMap()
                            FormDataContent(parametersOf(formData))
                        }

                        is MultipartFormBody -> it.toContent()
                        is StringRequestBody -> ByteArrayContent(it.value.toByteArray())
                        else -> ByteArrayContent((it as ByteArrayRequestBody).value)
                    }
                )
            }
        }

        return try {
            val response = httpClient.request(requestBuilder)

            val statusCode = response.status.value
            // Only 200 to 299 succeed. Any other status, such as 404, becomes BadResponseCodeError
            // with the code and its reason text.
            if (statusCode in 200..299) {
                Result.success(KmpResponse(response, serializer))
            } else {
                Result.failure(BadResponseCodeError(statusCode, response.status.description))
            }
        } catch (e: Throwable) {
            // Anything thrown while sending or reading the status is wrapped as NetworkError.
            Result.failure(NetworkError(e))
        }
    }

    private fun MultipartFormBody.toContent() =
        MultiPartFormDataContent(
            parts = formData {
                fill(this)
            }
        )

    /** Each part goes in as a file field: its bytes under its parameter name, with its type and file name. */
    private fun MultipartFormBody.fill(builder: FormBuilder) {
        for (part in parts) {
            // Each part must be a MultipartData, or the cast throws.
            part as MultipartData
            builder.append(part.paramName, part.data, Headers.build {
                append(HttpHeaders.ContentType, part.mime)
                append(HttpHeaders.ContentDisposition, "filename=\"${part.filename}\"")
            })
        }
    }
}
