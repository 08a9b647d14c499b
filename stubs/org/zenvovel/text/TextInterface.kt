// Stand-in for the e-book engine's text access. The engine that parses books into paragraphs isn't
// rebuilt: the loaded book is kept, and its text model has no paragraphs.
package org.zenvovel.text

import android.content.Context
import org.zenvovel.book.Book

class TextInterface(context: Context) {
    @Volatile
    private var book: Book? = null

    /** The book set last, or null before any. */
    fun loadedBook(): Book? = book

    /** Sets the book to read; returns once it is set. */
    fun setBookBlocking(book: Book) {
        this.book = book
    }

    /** The text model with the given id (null for the main text), or null without a book. */
    fun model(id: String?): Model? = if (book == null) null else Model(emptyList())

    /** A text as paragraphs, each a list of entries. */
    class Model(private val paragraphs: List<List<Any>>) {
        @JvmField
        val size: Int = paragraphs.size

        fun paragraphContent(index: Int): List<Any> = paragraphs[index]

        /** The text length from the start up to the end of paragraph [index]. */
        fun textLengthToEndOfParagraph(index: Int): Int =
            paragraphs.take(index + 1).sumOf { paragraph -> paragraph.sumOf { (it as? WordEntry)?.text?.length ?: 0 } }
    }

    /** A word of a paragraph. */
    class WordEntry(@JvmField val text: String)
}
