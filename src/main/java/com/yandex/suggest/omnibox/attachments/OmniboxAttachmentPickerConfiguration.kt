package com.yandex.suggest.omnibox.attachments

import com.yandex.suggest.omnibox.menu.OmniboxMenuItemViewState
import kotlin.reflect.KClass

/**
 * An attachment source offered in the omnibox's attachments menu: its id, the kind of attachment
 * it yields, and the factory of its menu row (null leaves the source out of the menu).
 */
class OmniboxAttachmentPickerConfiguration(
    @JvmField val id: String,
    @JvmField val attachmentClass: KClass<out OmniboxAttachment>,
    @JvmField val viewStateProvider: (OmniboxAttachmentPickerConfiguration, Nothing?) -> OmniboxMenuItemViewState?,
)
