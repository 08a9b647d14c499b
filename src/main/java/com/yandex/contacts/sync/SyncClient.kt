/*
 * Holds the endpoint settings and a configured OkHttp client, and releases that client's resources
 * when disposed. UploadRetryStatus models an upload attempt as not yet made, answered with a
 * Status, or failed with an exception. Status carries a success flag, a message and a body. Its
 * setValue keeps a string body in memory and mirrors it into CommonPreferences, using the message
 * as the key.
 */
package com.yandex.contacts.sync

import com.yandex.alicekit.core.Disposable
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.contacts.proto.UploadContactsResponse
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import yads.RetryParams
import java.util.concurrent.TimeUnit

class SyncClient(
    val apiUrl: String,
    val uploadPath: String,
    val retryParams: RetryParams
) : Disposable {
    /** HTTP client with 30 second connect, read and write timeouts. */
    val httpClient: OkHttpClient = okhttp3.OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    override fun close() {
        // Shuts down the dispatcher's executor so it accepts no new async calls, drops the pooled
        // connections, and closes the response cache if one is configured.
        httpClient.dispatcher.executorService.shutdown()
        httpClient.connectionPool.evictAll()
        httpClient.cache?.close()
    }

    sealed class UploadRetryStatus {
        object Initial : UploadRetryStatus()
        class Response(val status: Status) : UploadRetryStatus()
        class Failure(val exception: Exception) : UploadRetryStatus()
    }

    class Status {
        var isSuccessful: Boolean = false
        var body: Any? = null
        val message: String

        /**
         * This constructor sets only message, leaving isSuccessful false and body null.
         */
        constructor(message: String, impl: CommonPreferencesWrapperImpl) {
            this.message = message
        }

        constructor(
            isSuccessful: Boolean,
            message: String,
            body: UploadContactsResponse?
        ) {
            this.isSuccessful = isSuccessful
            this.message = message
            this.body = body
        }

        /** Stores [body] and saves it to preferences under [message] when it changed. */
        fun setValue(body: String?) {
            if (this.body == body) return
            this.body = body
            CommonPreferences.setString(message, body)
        }
    }

    companion object {
        /**
         * Holds the protobuf media type, or null if parsing that string throws
         * IllegalArgumentException.
         */
        val CONTENT_TYPE_PROTOBUF: MediaType? = run {
            var currentMediaType: MediaType? = null;
            try {
                "application/json".toMediaType()
            } catch (e: IllegalArgumentException) {}
            try {
                currentMediaType = "application/protobuf".toMediaType()
            } catch (e: IllegalArgumentException) {}
            currentMediaType
        }
    }
}
