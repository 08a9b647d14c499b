// Stand-in for the e-book engine's position that holds its three indexes as given.
package org.zenvovel.text

class FixedPosition(
    override val paragraphIndex: Int,
    override val elementIndex: Int,
    override val charIndex: Int,
) : Position()
