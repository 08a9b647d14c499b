package com.yandex.suggest.omnibox.attachments

/**
 * Something attached to the query in the omnibox (a file, the page): the omnibox keeps it under
 * its id.
 */
interface OmniboxAttachment {
    val attachmentId: String
    val title: String?
}
