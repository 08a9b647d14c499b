/*
 * Holds the outcomes of a cache info scan: file entries with a folder count, a failing path with
 * its cause, or an interruption.
 */
package com.yandex.browser.cacheinfo

import com.yandex.divpro.FailReason

class InfoResult {

    data class Successful(
        val infoList: List<FileInfo>,
        val folderCount: Int
    ) : FailReason()

    data class Error(
        val path: String,
        val cause: Throwable
    ) : FailReason()

    object Interrupted : FailReason()

    data class FileInfo(
        val name: String,
        val age: Long,
        val size: Long
    )
}
