/*
 * Callback with every method left at its empty default.
 */
package com.yandex.browser.jetweb;

public final class PreloadParams$1 implements PreloadStatusCallback {
}
