// Stand-in for the e-book engine's format plugins: a book file is known by its format; no text is parsed.
package org.zenvovel.text.format

import android.content.Context
import java.io.File
import org.zenvovel.book.Book
import org.zenvovel.format.BookFormatException
import org.zenvovel.format.FormatDetector

/** Reads a book file of one format. */
class TextFormatPlugin(@JvmField val mimeType: String) {
    /** Fills in what the file tells of [book]: here its title, from the file name. */
    @Throws(BookFormatException::class)
    fun readMetainfo(book: Book, path: String) {
        val file = File(path)
        if (!file.isFile) throw BookFormatException("No book file at $path")
        if (book.isTitleEmpty()) book.title = file.nameWithoutExtension
    }
}

/** The plugins of the formats the engine reads, chosen by a file's name. */
class TextOnlyPluginCollection(private val context: Context?) {
    /** The plugin for the book file at [path], or null for a file of no known format. */
    fun pluginForPath(path: String): TextFormatPlugin? {
        val detector = FormatDetector.instance(context ?: return null)
        return detector.detectMime(path)?.let { TextFormatPlugin(it) }
    }
}
