/*
 * Defines an exception whose message is the text of a file named EXCEPTION in the temp directory,
 * read only when the vocalization flag is on; if the flag is off or a failed read gives no
 * message, the message is "UNKNOWN".
 */
package com.yandex.browser.books.reader

import android.content.Context
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import java.io.File
import java.io.IOException
import org.zenvovel.filesystem.util.PathHelper
import org.zenvovel.format.BookException

class NoBookException(context: Context) : BookException(readExceptionMessage(context))

private fun readExceptionMessage(context: Context): String? {
    return try {
        if ((RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isVocalizationEnabled) {
            File("${PathHelper.instance(context).tempDirectory()}/EXCEPTION").readText()
        } else {
            null
        }
    } catch (e: IOException) {
        // A read failure becomes the message itself, so a missing file yields the IOException text
        // rather than failing the constructor.
        e.message
    } ?: "UNKNOWN"
}
