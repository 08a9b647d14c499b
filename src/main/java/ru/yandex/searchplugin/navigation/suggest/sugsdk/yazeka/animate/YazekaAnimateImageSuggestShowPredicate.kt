/*
 * Decides whether the image suggest may show. At construction it launches a visibility collector,
 * and test answers from whatever attachments that collector last cached.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate

import androidx.lifecycle.asFlow

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource

import java.util.LinkedHashMap

import kotlinx.coroutines.launch

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider

class YazekaAnimateImageSuggestShowPredicate(
    coroutineScope: ActivityCoroutineScope,
    attachmentStateProvider: YazekaOmniboxAttachmentStateProvider,
    val suggestVisibilityLiveData: SuggestVisibilityLiveData,
) : PredicateSuggestsSource.Predicate {
    val attachmentStateProvider: OmniboxAttachmentStateProvider<*> = attachmentStateProvider
    /**
     * Set by the collector so that attachments are subscribed to at most once.
     */
    var subscribed = false
    var cachedAttachments: LinkedHashMap<*, *>? = null

    init {
        coroutineScope.launch {
            suggestVisibilityLiveData.asFlow()
                .collect(AttachmentCollector(this@YazekaAnimateImageSuggestShowPredicate, 0))
        }
    }

    /**
     * version and text are ignored. The result is true only when exactly one attachment is cached
     * and it is a File marked as an image, so two image files, or no data yet, give false.
     */
    override fun test(version: Int, text: String): Boolean {
        val attachments = cachedAttachments
        val attachmentOfImage = if (attachments?.size == 1) {
            attachments.values.first() as? YazekaSsdkOmniboxAttachment.File
        } else {
            null
        }
        return attachmentOfImage?.isImage ?: false
    }
}
