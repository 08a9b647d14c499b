// Stand-in for the e-book engine's bookmark: a place in the book's text, and whether it is shown
// to the reader (hidden ones mark the reading position).
package org.zenvovel.book

import org.zenvovel.text.Position

class Bookmark(
    override val paragraphIndex: Int,
    override val elementIndex: Int,
    override val charIndex: Int,
    @JvmField val isVisible: Boolean,
) : Position()
