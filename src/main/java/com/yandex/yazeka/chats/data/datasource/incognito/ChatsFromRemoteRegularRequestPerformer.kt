/*
 * Sends a JSON body by POST and wraps the status code and response text into a
 * ChatsFromRemoteResponseDto. The constructor's classId picks the transport: 0 casts the untyped
 * performer to HttpRequestPerformer and sends the body as form data, while any other value opens
 * an HttpURLConnection on the IO dispatcher and reads both its normal and error streams through
 * extractResponseDto.
 */
package com.yandex.yazeka.chats.data.datasource.incognito

import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.lib.net.`UrlLoader$Response`
import com.yandex.browser.net.HttpRequestPerformer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChatsFromRemoteRegularRequestPerformer(
    private val httpRequestPerformer: Any,
    // 0 sends through HttpRequestPerformer, anything else through a plain connection
    private val classId: Int,
) {

    suspend fun post(url: String, body: String?): ChatsFromRemoteResponseDto {
        return when (classId) {
            0 -> {
                // A null body is sent as zero bytes; text is always encoded as UTF-8.
                val formData = HttpFormData("application/json", body.orEmpty().toByteArray(Charsets.UTF_8))
                // With classId 0 the performer passed in must be an HttpRequestPerformer, or this
                // cast throws ClassCastException.
                val response = (httpRequestPerformer as HttpRequestPerformer)
                    .request(url, 1, formData, null) as `UrlLoader$Response`
                val responseText = String(response.mResponseData, Charsets.UTF_8)
                // This path has one response buffer, so the same decoded text fills both the body
                // and the error slots.
                ChatsFromRemoteResponseDto(response.mResponseCode, responseText, responseText)
            }
            else -> withContext(Dispatchers.IO) {
                val httpURLConnection = URL(url).openConnection() as HttpURLConnection
                httpURLConnection.requestMethod = "POST"
                httpURLConnection.doOutput = true
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                // use closes the output stream even if the write throws.
                httpURLConnection.outputStream.use {
                    it.write(body.orEmpty().toByteArray(Charsets.UTF_8))
                }
                extractResponseDto(httpURLConnection)
            }
        }
    }

    private fun extractResponseDto(
        httpConn: HttpURLConnection,
    ): ChatsFromRemoteResponseDto {
        // Any exception while reading, such as the IOException HttpURLConnection throws for an
        // error status, turns into an empty body.
        val responseBody = try {
            httpConn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (_: Exception) {
            ""
        }

        val errorBody = try {
            // A null errorStream, meaning there is no error body, also gives an empty string.
            httpConn.errorStream?.bufferedReader(Charsets.UTF_8)?.use {
                it.readText()
            }.orEmpty()
        } catch (_: Exception) {
            ""
        }

        return ChatsFromRemoteResponseDto(
            httpConn.responseCode,
            responseBody,
            errorBody
        )
    }

    companion object {
        @JvmField
        val EMPTY_RESPONSE_DTO = ChatsFromRemoteResponseDto(200, "{}", "")
    }
}
