package com.yandex.suggest.omnibox.attachments

/**
 * Shows the omnibox's attachments of type T.
 */
interface OmniboxAttachmentViewRenderer<T : OmniboxAttachment>
