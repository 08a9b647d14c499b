/*
 * Feeds the image-suggest predicate in two stages: a kind-0 instance receives visibility values,
 * and on the first true value with attachment data present it starts a kind-1 instance on that
 * attachment data, which stores each map it receives.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate

import androidx.lifecycle.asFlow

import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState

import java.util.LinkedHashMap

import kotlinx.coroutines.flow.FlowCollector

import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider

/**
 * Kind 0 collects suggest visibility and subscribes to attachments once;
 * any other kind caches the received attachments in the predicate.
 */
internal class AttachmentCollector(
    private val predicate: YazekaAnimateImageSuggestShowPredicate,
    private val classId: Int = 0
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // The value must be a Boolean here or the cast throws; a false value, or an
                // existing subscription, does nothing.
                if (value as Boolean && !predicate.subscribed) {
                    val attachments = ((predicate.attachmentStateProvider as YazekaOmniboxAttachmentStateProvider)
                        .attachmentState as DefaultOmniboxAttachmentState)._attachments
                    if (attachments != null) {
                        // The flag is set before collecting because collect suspends for as long
                        // as the attachment flow runs, so this emit does not return in the
                        // meantime.
                        predicate.subscribed = true
                        attachments.asFlow().collect(
                            AttachmentCollector(
                                predicate,
                                1
                            )
                        )
                    }
                }
            }
            else -> predicate.cachedAttachments = value as LinkedHashMap<*, *>
        }
    }

}
