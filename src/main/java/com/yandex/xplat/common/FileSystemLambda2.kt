/*
 * Performs one of four actions chosen by kind when invoked, returning a Result for the file checks
 * and plain objects otherwise. The secondary constructors fix kind to 3 or 0 and do not keep the
 * runner or Path.Companion arguments. Kinds 1 and 2 can only be reached through the primary
 * constructor.
 */
package com.yandex.xplat.common

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import jason.statham.JasonCodeRunner
import java.io.File
import okio.Path
import ru.yandex.dict.mt.libs.mobile.android.JNIException
import ru.yandex.dict.mt.libs.mobile.android.TDecompressor

// Kind 0 checks whether an item exists, 1 creates an editable text state,
// 2 opens a decompressor and 3 creates a directory.
internal class FileSystemLambda2(
    private val path: String,
    private val kind: Int
) : () -> Any? {

    constructor(runner: JasonCodeRunner, path: String, pathCompanion: Path.Companion) : this(path, 3)

    constructor(runner: JasonCodeRunner, path: String) : this(path, 0)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Any exception while checking is reported as false, so kind 0 never returns an
                // error.
                val exists = try {
                    File(path).exists()
                } catch (e: Throwable) {
                    false
                }
                return Result(exists, null)
            }
            1 -> {
                // The cursor is collapsed at the end of the text, so for "abc" the selection is
                // TextRange(3, 3).
                val length = path.length
                return mutableStateOf(TextFieldValue(path, TextRange(length, length)))
            }
            2 -> {
                // Only JNIException is caught and turned into null, and any other exception
                // reaches the caller.
                return try {
                    TDecompressor(path)
                } catch (e: JNIException) {
                    e.printStackTrace()
                    null
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here; any existing item, file or
                // directory, is an error, and mkdirs also creates missing parent directories.
                val file = File(path)
                return try {
                    if (file.exists()) {
                        Result(null, FileSystemError("File item already exists at destination path: '$path'", null))
                    } else if (file.mkdirs()) {
                        Result(Unit, null)
                    } else {
                        Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$path'", null))
                    }
                } catch (e: Throwable) {
                    Result(null, FileSystemError("Received unexpected error when accessing file item at path: '$path'", e))
                }
            }
        }
    }
}
