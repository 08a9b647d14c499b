// Stand-in for the e-book engine's book model: the book and its main text, which has no paragraphs (no parser).
package org.zenvovel.text.bookmodel

import org.zenvovel.book.Book
import org.zenvovel.format.BookFormatException
import org.zenvovel.text.format.TextFormatPlugin
import org.zenvovel.text.model.TextModel

/** Where a label of the book points: the text model (null for the main one) and the paragraph. */
class Label(@JvmField val modelId: String?, @JvmField val paragraphIndex: Int)

class BookModel private constructor(
    @JvmField val Book: Book,
    @JvmField val textModel: TextModel,
) {
    private val labels = HashMap<String, Label>()
    private val footnotes = HashMap<String, TextModel>()

    /** The footnote text with the given id, or null for an unknown id. */
    fun getFootnoteModel(id: String): TextModel? = footnotes[id]

    fun getLabel(id: String): Label = labels[id] ?: throw NoSuchElementException("No label $id")

    companion object {
        /** The model of [book], whose file at [path] the [plugin] reads. */
        @JvmStatic
        @Throws(BookFormatException::class)
        fun createModel(book: Book, path: String?, plugin: TextFormatPlugin): BookModel {
            plugin.readMetainfo(book, path ?: throw BookFormatException("No book file"))
            return BookModel(book, TextModel(emptyList(), null))
        }
    }
}
