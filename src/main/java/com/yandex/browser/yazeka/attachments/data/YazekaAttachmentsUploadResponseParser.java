/*
 * Declares an empty parser class with no fields or methods.
 */
package com.yandex.browser.yazeka.attachments.data;

public final class YazekaAttachmentsUploadResponseParser {

}
