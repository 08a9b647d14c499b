/*
 * Uploads attachments through OkHttp on the IO dispatcher, keeping each running call in a map
 * keyed by attachment id so every upload still tracked can be cancelled when the activity is
 * destroyed. onActivityCreate registers the service for activity callbacks, and uploadAttachment
 * reports any failure as a failed Result.
 */
package com.yandex.browser.yazeka.attachments.data

import android.content.Intent
import android.os.Bundle

import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.utils.NetworkFetchTask.YazekaAttachmentsUploadRequestFactory
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.div.svg.SvgDecoder
import com.yandex.feedsdk.di.DoubleCheckProvider
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response

class YazekaAttachmentsUploadService(
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val okHttpClientProvider: DoubleCheckProvider,
    attachmentsUploadResponseParser: YazekaAttachmentsUploadResponseParser,
    svgDecoder: SvgDecoder,
    private val attachmentsUploadRequestFactory: YazekaAttachmentsUploadRequestFactory
) : ActivityCreate, ActivityDestroy {

    /**
     * Shared between upload threads and the destroy callback; an upload reusing an id replaces the
     * earlier entry.
     */
    @JvmField val uploadingAttachmentCalls: ConcurrentHashMap<String, Call> = ConcurrentHashMap()

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        activityCallbackDispatcher.addListener(this)
    }

    override fun onActivityDestroy() {
        // The map's iterator keeps working while finishing uploads remove their own entries.
        val iterator = uploadingAttachmentCalls.values.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
        uploadingAttachmentCalls.clear()
    }

    suspend fun uploadAttachment(
        attachment: YazekaSsdkOmniboxAttachment,
        progressCallback: AttachmentUploadCallback
    ): Result<Response> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val request = attachmentsUploadRequestFactory.createRequest(attachment, progressCallback)
                // A failed cast here is also caught by runCatching and returned as a failure.
                val call = (okHttpClientProvider.get() as OkHttpClient).newCall(request)
                // Running calls are tracked so that they can be cancelled when the activity is destroyed.
                uploadingAttachmentCalls[attachment.attachmentId] = call
                try {
                    // Blocks the IO thread; a call cancelled during destroy throws, which becomes
                    // a failed Result.
                    call.execute()
                } finally {
                    // Runs on success, failure and cancellation alike.
                    uploadingAttachmentCalls.remove(attachment.attachmentId)
                }
            }
        }
    }

}
