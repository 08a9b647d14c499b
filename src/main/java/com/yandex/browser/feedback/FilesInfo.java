/*
 * Mutable tally of file count and combined size in bytes.
 */
package com.yandex.browser.feedback;

public final class FilesInfo {
    public int count;
    public long totalSizeInBytes;
}
