// Stand-in for the e-book engine's position in a book's text: paragraph, element and character.
package org.zenvovel.text

abstract class Position : Comparable<Position> {
    abstract val paragraphIndex: Int
    abstract val elementIndex: Int
    abstract val charIndex: Int

    override fun equals(other: Any?): Boolean = other is Position &&
        paragraphIndex == other.paragraphIndex && elementIndex == other.elementIndex && charIndex == other.charIndex

    override fun hashCode(): Int = (paragraphIndex * 31 + elementIndex) * 31 + charIndex

    /** Positions order by paragraph, then element, then character. */
    override fun compareTo(other: Position): Int =
        compareValuesBy(this, other, { it.paragraphIndex }, { it.elementIndex }, { it.charIndex })
}
