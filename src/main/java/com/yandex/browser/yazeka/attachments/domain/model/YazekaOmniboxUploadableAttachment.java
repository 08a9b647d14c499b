package com.yandex.browser.yazeka.attachments.domain.model;

/**
 * An attachment that exposes its id and reports its upload state.
 */
public interface YazekaOmniboxUploadableAttachment {
    String getAttachmentId();

    YazekaOmniboxAttachmentUploadState getUploadState();
}
