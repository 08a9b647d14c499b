// Stand-in for the e-book engine's highlighted text ranges: their colours (-1 for none) and the
// order in which overlapping ones are drawn. The engine that paints them isn't rebuilt.
package org.zenvovel.text.view

import org.zenvovel.text.Position

abstract class Highlighting : Comparable<Highlighting> {
    open fun getBackgroundColor(): Long = -1L
    open fun getOutlineColor(): Long = -1L
    open fun getForegroundColor(): Long = -1L

    override fun compareTo(other: Highlighting): Int = 0
}

/** A highlighting of the text from [startPosition] to [endPosition]; ranges order by where they start. */
abstract class SimpleHighlighting(val startPosition: Position, val endPosition: Position) : Highlighting() {
    override fun compareTo(other: Highlighting): Int = if (other is SimpleHighlighting) startPosition.compareTo(other.startPosition) else 0
}
