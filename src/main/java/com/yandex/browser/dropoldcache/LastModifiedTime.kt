/*
 * Maps a file to its last-modified time in whole seconds, dropping the milliseconds.
 */
package com.yandex.browser.dropoldcache

import java.io.File

object LastModifiedTime : (File) -> Long {
    override fun invoke(file: File): Long {
        return file.lastModified() / 1000L
    }

}
