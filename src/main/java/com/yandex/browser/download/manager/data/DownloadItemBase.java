package com.yandex.browser.download.manager.data;

/**
 * Common contract for download entries: each exposes a string id.
 */
public interface DownloadItemBase {
    String getId();
}
