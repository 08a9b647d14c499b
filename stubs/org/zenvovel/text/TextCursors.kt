// Stand-in for the e-book engine's text cursors and its "book still loading" error.
package org.zenvovel.text

import android.content.Context
import android.database.MatrixCursor
import org.zenvovel.text.model.TextMark
import org.zenvovel.text.model.TextParagraph

/** Thrown for a request that comes while a book is still loading. */
class BookLoadingInProgressException : Exception("Book loading in progress")

/** A cursor of one paragraph: its kind, text and language. */
class TextCursor(context: Context?, paragraph: TextParagraph, language: String?) :
    MatrixCursor(arrayOf("kind", "text", "language"), 1) {
    init {
        addRow(arrayOf<Any?>(paragraph.kind, paragraph.text, language))
    }
}

/** A cursor with one row per search match: paragraph, offset and length. */
class TextMarksCursor(marks: List<TextMark>) : MatrixCursor(arrayOf("para", "offset", "length"), marks.size) {
    init {
        marks.forEach { addRow(arrayOf<Any?>(it.paragraphIndex, it.offset, it.length)) }
    }
}
