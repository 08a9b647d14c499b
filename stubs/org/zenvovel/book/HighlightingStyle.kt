// Stand-in for the e-book engine's highlighting style: its id, a change stamp, a name and two colours.
package org.zenvovel.book

class HighlightingStyle(
    @JvmField val Id: Int,
    @JvmField val timestamp: Long,
    @JvmField val name: String,
    @JvmField val backgroundColor: Int,
    @JvmField val foregroundColor: Int,
)
