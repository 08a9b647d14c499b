/*
 * Generic marker interface over an optional omnibox attachment type, declaring no members.
 */
package com.yandex.suggest.attachments

import com.yandex.suggest.omnibox.attachments.OmniboxAttachment

interface OmniboxAttachmentStateProvider<T : OmniboxAttachment?>
