/*
 * Wraps a raw string with its token and color converter; equality and hash use only the raw
 * string.
 */
package melvirix.render

import melvirix.parser.token.MelvirixToken

class SkeletonProxy(
    val raw: String,
    val actual: MelvirixToken,
    val colorConverter: (String) -> Int
) {
    override fun equals(other: Any?): Boolean {
        if (other !is SkeletonProxy) {
            return false
        }

        return other.raw == raw
    }

    override fun hashCode(): Int {
        return raw.hashCode()
    }
}
