/*
 * Forms an immutable chain of screen codes, each node linking back to the one before it, with
 * structural equality, hashing and a readable form. Equality and hashing walk the whole previous
 * chain, so their cost grows with its length. The text form maps codes 1 to 12 to names and prints
 * "null" for any other code.
 */
package com.yandex.browser.report.reporter.changescreen

public class HistoryNode(
    public val screen: Int,
    public val previous: HistoryNode?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is HistoryNode) return false
        
        return screen == other.screen &&
                previous == other.previous
    }
    
    override fun hashCode(): Int {
        // screen values start at 1, the hash uses the zero-based ordinal
        var result = screen - 1
        // A root node with no previous adds 0; for example, a lone node with screen 2 hashes to 31
        // * 1 = 31.
        result = 31 * result + (previous?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        val screenName = when (screen) {
            1 -> "NONE"
            2 -> "PORTAL"
            3 -> "PROFILE"
            4 -> "INNER_BROWSER"
            5 -> "INNER_CHAT_BROWSER"
            6 -> "SUGGEST"
            7 -> "WELCOME"
            8 -> "FLEX"
            9 -> "TAB_MANAGER"
            10 -> "BETA_MODE_MAIN"
            11 -> "BETA_MODE_WAITLIST"
            12 -> "BETA_MODE_SUCCESS"
            else -> "null"
        }
        return "HistoryNode(" +
                "screen=$screenName, " +
                "previous=$previous" +
                ")"
    }
}
