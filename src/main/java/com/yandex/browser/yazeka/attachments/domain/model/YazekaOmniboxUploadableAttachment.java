/*
 * Omnibox attachment that can also report its current upload state.
 */
package com.yandex.browser.yazeka.attachments.domain.model;

import com.yandex.suggest.omnibox.attachments.OmniboxAttachment;

public interface YazekaOmniboxUploadableAttachment extends OmniboxAttachment {
    YazekaOmniboxAttachmentUploadState getUploadState();
}
