/*
 * Keys for stored payload fields: chat details, feed and video request ids, and UNKNOWN.
 */
package com.yandex.feedback.storage.api;

public enum FieldType {
    CHAT_LAST_MESSAGE,
    CHAT_LAST_MESSAGE_REQ_ID,
    CHAT_CLASSIFIER_ID,
    CHAT_RN,
    CHAT_YP,
    CHAT_REQ_ID,
    CHAT_DIALOG_ID,
    CHAT_IS_TREE,
    FEED_REQUEST_ID,
    FULLSCREEN_VIDEO_REQUEST_ID,
    UNKNOWN
}
