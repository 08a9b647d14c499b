/*
 * Holds one mutable, untyped map of uploaded attachments, initially null.
 */
package com.yandex.browser.yazeka.attachments.data;

import java.util.Map;

public final class YazekaUploadedAttachmentsStateHolder {

    public Map uploadedAttachments;
}
