package com.yandex.suggest.omnibox.attachments

import androidx.lifecycle.LiveData

/**
 * The attachments of the omnibox, by id; observers hear each change.
 */
interface OmniboxAttachmentState {
    val attachments: LiveData<Map<String, OmniboxAttachment>>
}
