package com.yandex.auth.authenticator.encoding

/** A Base32 alphabet; Default is RFC 4648's, with '=' padding. */
class Base32 private constructor(val alphabet: String, val padChar: Char) {
    companion object {
        val Default = Base32("ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", '=')
    }
}

/**
 * Decodes Base32 text, in either case, with or without padding. Null when a character is outside the
 * alphabet or the length can't be that of encoded bytes.
 */
fun CharArray.decodeBase32ToArray(base32: Base32): ByteArray? {
    val symbols = String(this).trimEnd(base32.padChar)
    // 1, 3 or 6 trailing symbols can't carry a whole number of bytes.
    if (symbols.length % 8 in setOf(1, 3, 6)) return null
    val out = ByteArray(symbols.length * 5 / 8)
    var buffer = 0
    var bits = 0
    var index = 0
    for (symbol in symbols) {
        val value = base32.alphabet.indexOf(symbol.uppercaseChar())
        if (value < 0) return null
        buffer = (buffer shl 5) or value
        bits += 5
        if (bits >= 8) {
            bits -= 8
            out[index++] = (buffer shr bits and 0xFF).toByte()
        }
    }
    return out
}

/** Encodes the bytes as Base32 text, padded to whole groups of eight, as ASCII bytes. */
fun ByteArray.encodeBase32ToByteArray(base32: Base32): ByteArray {
    val text = StringBuilder()
    var buffer = 0
    var bits = 0
    for (byte in this) {
        buffer = (buffer shl 8) or (byte.toInt() and 0xFF)
        bits += 8
        while (bits >= 5) {
            bits -= 5
            text.append(base32.alphabet[buffer shr bits and 0x1F])
        }
    }
    if (bits > 0) text.append(base32.alphabet[buffer shl (5 - bits) and 0x1F])
    while (text.length % 8 != 0) text.append(base32.padChar)
    return text.toString().toByteArray(Charsets.US_ASCII)
}
