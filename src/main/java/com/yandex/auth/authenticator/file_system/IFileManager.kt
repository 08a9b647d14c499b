/*
 * Declares file operations on Path values. Each operation reports success as a Boolean, except
 * read, which may throw IOException or return null.
 */
package com.yandex.auth.authenticator.file_system

import java.io.IOException

interface IFileManager {

    fun createDirectory(at: Path): Boolean
    fun exists(at: Path): Boolean
    fun disableProtection(at: Path): Boolean
    fun write(to: Path, value: String): Boolean
    fun delete(at: Path): Boolean
    @Throws(IOException::class)
    fun read(from: Path): String?
}
