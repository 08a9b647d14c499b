/*
 * Limits concurrent attachment uploads with a semaphore whose permit count is read once from
 * config when the object is built. enqueue moves to the IO dispatcher, suspends until a permit is
 * free, and runs the upload service while holding it. The permit is released when the upload
 * returns or throws. The class registers itself as an activity listener on create, and on destroy
 * it cancels every job kept in its map.
 */
package com.yandex.browser.yazeka.attachments.data

import android.content.Intent
import android.os.Bundle

import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

class YazekaAttachmentsUploadQueue(
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val attachmentsUploadService: YazekaAttachmentsUploadService,
) : ActivityCreate, ActivityDestroy {
    private val semaphore = Semaphore(
        permits = ConfigCore.getParam(
            Features.YAZEKA_ATTACHMENTS,
            "max_parallel_uploads",
            0,
        )
    )
    private val uploadingAttachmentJobs = ConcurrentHashMap<String, Job>()

    /**
     * Returns whatever the upload service returns; callers beyond the permit count wait here.
     */
    suspend fun enqueue(
        attachment: YazekaSsdkOmniboxAttachment,
        callback: AttachmentUploadCallback,
    ) = withContext(Dispatchers.IO) {
        semaphore.withPermit {
            attachmentsUploadService.uploadAttachment(attachment, callback)
        }
    }

    /**
     * Removes the id from both this job map and the service's call map, cancelling whatever is
     * found; an unknown id does nothing.
     */
    fun cancel(id: String) {
        uploadingAttachmentJobs.remove(id)?.cancel()
        attachmentsUploadService.uploadingAttachmentCalls.remove(id)?.cancel()
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        activityCallbackDispatcher.addListener(this)
    }

    override fun onActivityDestroy() {
        // Cancelling before clearing means later cancel calls for these ids find nothing.
        uploadingAttachmentJobs.values.forEach { it.cancel() }
        uploadingAttachmentJobs.clear()
    }
}
