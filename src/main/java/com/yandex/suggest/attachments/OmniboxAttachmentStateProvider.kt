/*
 * Exposes the current omnibox attachment state as a single read-only property.
 */
package com.yandex.suggest.attachments

import com.yandex.suggest.omnibox.attachments.OmniboxAttachment
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState

interface OmniboxAttachmentStateProvider<T : OmniboxAttachment?> {
    val attachmentState: OmniboxAttachmentState
}
