// Stand-in for the e-book engine's per-book controller of its text widget: what the reader app
// keeps for a book (bookmarks, visited links, reading position, highlighting styles) is asked of
// the subclass; the engine that calls it while laying out pages isn't rebuilt.
package org.zenvovel.text.widget

import android.content.Context
import org.zenvovel.book.Book
import org.zenvovel.book.Bookmark
import org.zenvovel.book.HighlightingStyle
import org.zenvovel.text.Position

abstract class TextBookController(context: Context, @JvmField val book: Book) {
    @JvmField
    val applicationContext: Context = context.applicationContext

    /** Takes the visible bookmarks one by one. */
    fun interface BookmarksConsumer {
        fun accept(bookmark: Bookmark)
    }

    abstract fun isHyperlinkVisited(id: String): Boolean
    abstract fun markHyperlinkAsVisited(id: String)
    abstract fun hiddenBookmarks(): List<Bookmark>
    abstract fun saveBookmark(bookmark: Bookmark)
    abstract fun deleteBookmark(bookmark: Bookmark)
    abstract fun storePosition(position: Position?)
    abstract fun position(): Position?
    abstract fun defaultHighlightingStyleId(): Int
    abstract fun iterateVisibleBookmarks(consumer: BookmarksConsumer)
    abstract fun highlightingStyles(): List<HighlightingStyle>
}
