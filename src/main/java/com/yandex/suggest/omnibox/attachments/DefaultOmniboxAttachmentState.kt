package com.yandex.suggest.omnibox.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The omnibox's own attachment state; the attachment handlers set the map, starting empty.
 */
class DefaultOmniboxAttachmentState : OmniboxAttachmentState {
    @JvmField
    val _attachments = MutableLiveData<Map<String, OmniboxAttachment>>(LinkedHashMap())

    override val attachments: LiveData<Map<String, OmniboxAttachment>>
        get() = _attachments
}
