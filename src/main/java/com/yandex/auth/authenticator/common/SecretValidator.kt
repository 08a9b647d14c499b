/*
 * Checks and normalizes Base32 secret text. Input is stripped of whitespace and uppercased, then
 * tested in turn against the A–Z and 2–7 alphabet, against a minimum count of alphabet characters,
 * and against a full Base32 decode. validateSecret runs these checks in that order and reports the
 * first failure as an error code. transformToValid returns the normalized text, and the URI parser
 * uses it for secrets.
 */
package com.yandex.auth.authenticator.common

import com.yandex.auth.authenticator.encoding.Base32
import com.yandex.auth.authenticator.encoding.decodeBase32ToArray

object SecretValidator {
    private const val ALLOWED_SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    const val MIN_LENGTH = 16

    private fun String.clearedUppercase() = getNoWhitespace().uppercase()

    private fun String.getNoWhitespace(): String {
        val sb = StringBuilder()
        forEach { c ->
            if (!c.isWhitespace()) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun getNumberOfAllowedSymbols(value: String): Int {
        return value.count { isAllowed(it) }
    }

    private fun isAllowed(char: Char): Boolean {
        // Lowercase letters pass because the character is uppercased first, while '=' padding is
        // not in the alphabet.
        return ALLOWED_SYMBOLS.contains(char.uppercaseChar())
    }

    private fun isAllowedOrWhitespace(char: Char): Boolean {
        return char.isWhitespace() || isAllowed(char)
    }

    fun containsOnlyAllowedSymbols(value: String): Boolean {
        return value.all { isAllowedOrWhitespace(it) }
    }

    fun incorrectSymbolsInSecret(secret: String): Set<Char> {
        val cleared = secret.clearedUppercase()
        return cleared.toSet() - ALLOWED_SYMBOLS.toSet()
    }

    fun isOfProperLength(value: String): Boolean {
        // Only alphabet characters count, so whitespace and invalid symbols do not help a secret
        // reach MIN_LENGTH.
        return getNumberOfAllowedSymbols(value) >= MIN_LENGTH
    }

    fun isValid(value: String): Boolean {
        val cleared = value.clearedUppercase()
        val decoded = cleared.toCharArray().decodeBase32ToArray(Base32.Default)
        // A null decode result and a zero-byte result both count as invalid.
        return decoded != null && decoded.isNotEmpty()
    }

    /**
     * Non-strict mode returns the normalized text without decoding it; strict mode returns null
     * when the text does not decode.
     */
    fun transformToValid(value: String, strict: Boolean): String? {
        return value
            .takeIf { !strict || isValid(it) }
            ?.clearedUppercase()
    }

    /**
     *  @return null if the data are valid, error string otherwise.
     */
    fun validateSecret(secret: String): String? {
        val cleared = secret.clearedUppercase()
        val incorrectSymbols = incorrectSymbolsInSecret(secret)
        if (incorrectSymbols.isNotEmpty())
            // For example, "ab c!" yields incorrect_symbols_(!), since lowercase letters and
            // whitespace are normalized away first.
            return "incorrect_symbols_" + incorrectSymbols.joinToString(",", "(", ")")
        // With 15 alphabet characters this returns incorrect_length_15; the decode check runs only
        // after the symbol and length checks pass.
        return if (!isOfProperLength(cleared)) "incorrect_length_" + getNumberOfAllowedSymbols(cleared)
        else if (!isValid(cleared)) "bad_bytearray"
        else null
    }
}
