/*
 * Runs one file operation when invoked and reports it as a Result that holds Unit on success or a
 * FileSystemError on failure. The move path first removes any existing destination and then makes
 * sure the parent directory exists through JasonCodeRunner. It then tries a rename and falls back
 * to a copy followed by a recursive delete. The write path replaces an existing regular file and
 * writes the text through a buffered writer.
 */
package com.yandex.xplat.common

import android.util.Base64
import jason.statham.JasonCodeRunner
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

// Kind 0 moves the item at sourcePath to destinationPath; any other kind writes
// destinationPath as the contents of the file at sourcePath.
internal class FileSystemLambda0(
    runner: JasonCodeRunner,
    private val sourcePath: String,
    private val destinationPath: String,
    unusedArgument: Any?,
    private val kind: Int
) : () -> Any? {

    private val encoding = ContentEncoding.Utf8

    override fun invoke(): Any? {
        // Any nonzero kind, such as 1 or -1, takes the write path, so sourcePath names the file
        // and destinationPath supplies its text.
        if (kind != 0) {
            return writeContents(sourcePath, destinationPath)
        }

        val source = File(sourcePath)
        val destination = File(destinationPath)

        try {
            when {
                !source.exists() ->
                    return Result(null, FileSystemError("File item is missing at path: '$sourcePath'", null))
                // An existing destination is removed first so the rename or copy below does not
                // collide with it, and a failed delete stops the move before the source is
                // touched.
                destination.exists() &&
                    !destination.delete() ->
                    return Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$destinationPath'", null))
            }

            // A non-null error from the parent-directory check is returned unchanged, and the move
            // stops there.
            val error = JasonCodeRunner.ensureParentDirectoryExists(destinationPath)
            if (error != null) {
                return Result(null, error)
            }

            // Fall back to copy and delete when a plain rename is not possible
            if (!source.renameTo(destination)) {
                // copyRecursively does not overwrite by default, which is why the destination was
                // cleared above; with its default error handler most failures throw and land in
                // the catch block.
                if (!source.copyRecursively(destination)) {
                    return Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$sourcePath'", null))
                }

                // Deleting the source completes the move, and if it fails the copy already made at
                // the destination is left in place.
                if (!source.deleteRecursively()) {
                    return Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$sourcePath'", null))
                }
            }
        } catch (e: Throwable) {
            val error = "Received unexpected error when accessing file item at path: '$destinationPath'"

            // Remove whatever was partially transferred to the destination
            try {
                destination.deleteRecursively()
            } catch (ignored: Throwable) {
            }

            return Result(null, FileSystemError(error, e))
        }

        return Result(Unit, null)
    }

    private fun writeContents(path: String, contents: String): Result {
        val file = File(path)
        try {
            // A directory at the path is refused rather than deleted, while an existing regular
            // file is removed before writing.
            if (file.exists()) {
                if (!file.isFile) {
                    return Result(null, FileSystemError("File item already exists at destination path: '$path'", null))
                }
                if (!file.delete()) {
                    return Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$path'", null))
                }
            }

            when (encoding) {
                ContentEncoding.Base64 -> {
                    val bytes = Base64.decode(contents, Base64.DEFAULT)
                    BufferedOutputStream(FileOutputStream(file), 8192).use { it.write(bytes) }
                }
                else -> {
                    // The writer encodes with this charset and falls back to UTF-8 if none is
                    // given, and use closes the stream even when write throws.
                    val charset = encoding.charset() ?: StandardCharsets.UTF_8
                    BufferedWriter(OutputStreamWriter(FileOutputStream(file), charset), 8192).use { it.write(contents) }
                }
            }
            return Result(Unit, null)
        } catch (e: Throwable) {
            return Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$path'", e))
        }
    }

    private enum class ContentEncoding {
        Utf8,
        Base64;

        // Charset for text content; null for binary content
        fun charset(): Charset? = when (this) {
            Utf8 -> StandardCharsets.UTF_8
            Base64 -> null
        }
    }

}
