/*
 * Writes a Long as base-26 letters 'a' to 'z', least significant digit first, either at a fixed
 * width or at minimal length.
 */
package com.yandex.auth.authenticator.encoding

object Base26 {

    private const val ALPHABET = "abcdefghijklmnopqrstuvwxyz"

    @Suppress("SpellCheckingInspection", "SameParameterValue")
    fun encode(number: Long, returnDigits: Int): String {
        var num = number
        val sb = StringBuilder()

        // Always emits exactly returnDigits letters: 27 at width 2 gives "bb", 1 gives "ba", and
        // digits beyond the width are dropped.
        for (count in 0 until returnDigits) {
            sb.append(characterForNumber(num).toChar())
            num /= ALPHABET.length
        }

        return sb.toString()
    }

    private fun characterForNumber(number: Long): Int {
        return (ALPHABET.first().code + number % ALPHABET.length).toInt()
    }

    @Suppress("SameParameterValue")
    fun encode(number: Long): String {
        var num = number
        val sb = StringBuilder()

        // The do-while makes 0 encode as "a" rather than as an empty string.
        do {
            // index into the alphabet, not the character code
            val i = (num % ALPHABET.length).toInt()
            num /= ALPHABET.length
            sb.append(ALPHABET[i])
        } while (num != 0L)

        return sb.toString()
    }
}
