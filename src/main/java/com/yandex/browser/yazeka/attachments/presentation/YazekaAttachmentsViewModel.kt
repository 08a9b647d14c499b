/*
 * Starts background coroutines for attachment work: one extraction of the current page content and
 * any number of per-attachment uploads. Each call reads the provider's attachment state at call
 * time and passes it to an injected use case. Extraction keeps a single Job, so a new call cancels
 * the previous one. Uploads keep one Job per attachment id in a concurrent map, which is a public
 * field other code can read.
 */
package com.yandex.browser.yazeka.attachments.presentation

import com.yandex.browser.startup.ExtractAskPageContentUseCase
import com.yandex.browser.startup.GetAskPageFaviconIconUseCase
import com.yandex.browser.utils.CoroutineScopeJavaCompatible
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.music.MusicLogger
import com.yandex.pay.NucErrorHandlerImpl
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider

class YazekaAttachmentsViewModel(
    private val attachmentStateProvider: YazekaOmniboxAttachmentStateProvider,
    private val coroutineScope: CoroutineScopeJavaCompatible,
    private val uploadAttachmentUseCase: NucErrorHandlerImpl,
    @JvmField val cancelAttachmentUploadUseCase: DivInternalLogger,
    private val extractAskPageContentUseCase: ExtractAskPageContentUseCase,
    @JvmField val getAskPageFaviconIconUseCase: GetAskPageFaviconIconUseCase,
    private val askPageFactory: MusicLogger,
) {

    /**
     * Holds only the most recent extraction job; it is null until the first startContentExtract
     * call.
     */
    private var askPageContentExtractJob: Job? = null

    /**
     * Keyed by attachmentId. A second upload with the same id replaces the stored Job without
     * cancelling the earlier one, so both keep running.
     */
    @JvmField val uploadingAttachmentJobs =
        ConcurrentHashMap<String, Job>()

    fun startContentExtract() {
        // The state is read once, before launch, so the coroutine works with the object the
        // provider returned at call time.
        val attachmentState = attachmentStateProvider.attachmentState

        // Cancelling first means two quick calls leave only the second extraction running.
        // Cancellation is cooperative, so the old job stops at its next suspension point.
        askPageContentExtractJob?.cancel()
        askPageContentExtractJob = coroutineScope.launch {
            extractAskPageContentUseCase(
                attachmentState = attachmentState,
                faviconImageLoader = getAskPageFaviconIconUseCase,
                askPageFactory = askPageFactory,
            )
        }
    }

    fun startUpload(
        attachment: YazekaSsdkOmniboxAttachment,
    ) {
        val attachmentState = attachmentStateProvider.attachmentState
        val job = coroutineScope.launch {
            uploadAttachmentUseCase(
                attachment = attachment,
                attachmentState = attachmentState,
            )
        }
        // The Job is stored after launch returns, so the map can briefly lack an entry for an
        // upload that has already started.
        uploadingAttachmentJobs[attachment.attachmentId] = job
    }
}
