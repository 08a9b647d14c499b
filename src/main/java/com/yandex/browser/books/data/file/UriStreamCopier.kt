/*
 * Copies the content behind a Uri into a supplied OutputStream, opening it through a helper that
 * turns resolver permission and state failures into null.
 */
package com.yandex.browser.books.data.file

import android.content.Context
import android.net.Uri
import java.io.InputStream
import java.io.OutputStream

internal class UriStreamCopier(private val context: Context, private val uri: Uri) :
    (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        // A null stream copies nothing.
        open(context, uri)?.copyTo(out)
    }
}

internal fun open(context: Context, uri: Uri): InputStream? = try {
    context.contentResolver.openInputStream(uri)
} catch (e: SecurityException) {
    null
} catch (e: IllegalStateException) {
    null
}
