package com.yandex.browser.download.manager.data

/**
 * Common contract for download entries: each exposes a string id.
 */
interface DownloadItemBase {
    val id: String
}
