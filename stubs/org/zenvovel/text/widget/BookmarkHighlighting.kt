// Stand-in for the e-book engine's highlighting of a bookmarked range, drawn in no colour of its
// own (-1): the engine that styles and paints it isn't rebuilt.
package org.zenvovel.text.widget

import org.zenvovel.book.Bookmark
import org.zenvovel.text.Position
import org.zenvovel.text.view.SimpleHighlighting

class BookmarkHighlighting(@JvmField val bookmark: Bookmark, end: Position) : SimpleHighlighting(bookmark, end) {
    override fun getBackgroundColor(): Long = -1L
    override fun getOutlineColor(): Long = -1L
    override fun getForegroundColor(): Long = -1L
}
