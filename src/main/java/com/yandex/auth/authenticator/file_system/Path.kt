/*
 * Wraps a File so locations can be built by appending names and compared by the underlying File
 * alone. appendDirectory and appendFile both produce the same child path.
 */
package com.yandex.auth.authenticator.file_system

import java.io.File

class Path(val base: File) {

    constructor(base: String) : this(File(base))

    fun appendDirectory(value: String) = Path(File(base, value))

    fun appendFile(value: String) = Path(File(base, value))

    /**
     * Null when the File has no parent, e.g. a bare relative name such as "a.txt".
     */
    val directory: Path? get() = base.parentFile?.let(::Path)

    val absoluteFileName: String get() = base.absolutePath

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Path

        // Equality uses File.equals, which compares path strings, so "a/../b" and "b" differ.
        if (this.base != other.base) return false

        return true
    }

    override fun hashCode(): Int {
        return base.hashCode()
    }
}
