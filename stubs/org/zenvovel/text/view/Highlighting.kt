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

/** A highlighting of the text from [start] to [end]; ranges order by where they start. */
abstract class SimpleHighlighting(val start: Position, val end: Position) : Highlighting() {
    override fun compareTo(other: Highlighting): Int = if (other is SimpleHighlighting) start.compareTo(other.start) else 0
}
