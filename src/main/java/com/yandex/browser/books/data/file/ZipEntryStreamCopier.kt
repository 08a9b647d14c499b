package com.yandex.browser.books.data.file

import android.content.Context
import android.net.Uri
import com.yandex.browser.books.data.file.BooksFileManagerKt.ZIP_CHARSETS
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipInputStream
import kotlin.io.use

internal class ZipEntryStreamCopier(private val context: Context, private val uri: Uri) :
    (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        try {
            // Each charset attempt reopens the uri, because a failed read has already consumed the
            // previous stream. Entry names that are invalid in a charset throw
            // IllegalArgumentException, caught below.
            ZIP_CHARSETS.forEach { charset ->
                open(context, uri)?.use { stream ->
                    try {
                        ZipInputStream(stream, charset).use { zip ->
                            val entry = zip.nextEntry
                            if (entry == null) {
                                return@forEach // No entry read with this charset, try the next one
                            }
                            // Only the first entry is copied; later entries are ignored.
                            zip.copyTo(out)
                            return
                        }
                    } catch (e: IllegalArgumentException) {
                        // Try next charset
                    }
                } ?: return // Stream failed, no point in trying other charsets
            }
        } catch (e: IOException) {
            // The archive could not be read, nothing is copied
        } catch (e: IllegalArgumentException) {
            // The archive could not be read, nothing is copied
        }
    }
}
