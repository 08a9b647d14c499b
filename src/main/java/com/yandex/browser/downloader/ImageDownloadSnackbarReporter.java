/*
 * Declares an empty class; the notifications service creates one in onCreate.
 */
package com.yandex.browser.downloader;

public final class ImageDownloadSnackbarReporter {
}
