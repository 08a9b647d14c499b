/*
 * Reads a content URI's whole text through the content resolver and closes the stream. A null
 * stream raises IllegalStateException instead of giving empty text.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.content.Context
import android.net.Uri
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

@Throws(IOException::class)
fun readFile(context: Context, uri: Uri): String =
    context.contentResolver.openInputStream(uri)?.use { stream ->
        BufferedReader(InputStreamReader(stream)).readText()
    } ?: error("Empty file")
