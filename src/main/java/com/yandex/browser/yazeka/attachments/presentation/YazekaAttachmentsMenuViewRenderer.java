/*
 * Empty final class with no fields or methods; it holds no state.
 */
package com.yandex.browser.yazeka.attachments.presentation;

public final class YazekaAttachmentsMenuViewRenderer {
}
