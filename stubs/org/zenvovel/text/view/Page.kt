// Stand-in for the e-book engine's laid-out page: the text positions where it starts and where
// the next page starts.
package org.zenvovel.text.view

import org.zenvovel.text.Position

class Page(@JvmField val StartCursor: Position, @JvmField val EndCursor: Position) {
    override fun toString(): String = "Page($StartCursor..$EndCursor)"
}
