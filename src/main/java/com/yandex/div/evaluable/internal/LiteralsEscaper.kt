/*
 * Removes the escaping backslash from \\, \' and \@ in a string literal and copies every other
 * character as it is.
 */
package com.yandex.div.evaluable.internal

/** Drops the backslash of the escapes a string literal may hold: \\, \' and \@{. */
object LiteralsEscaper {
    private val ESCAPED = charArrayOf('\\', '\'', '@')

    fun process(string: String): String {
        // Without a backslash there is nothing to change, so the string is returned without
        // copying.
        if (string.indexOf('\\') < 0) return string
        val builder = StringBuilder(string.length)
        var i = 0
        while (i < string.length) {
            val c = string[i]
            // A backslash before any other character, or at the very end, is kept as written.
            if (c == '\\' && i + 1 < string.length && string[i + 1] in ESCAPED) {
                builder.append(string[i + 1])
                i += 2
            } else {
                builder.append(c)
                i++
            }
        }
        return builder.toString()
    }
}
