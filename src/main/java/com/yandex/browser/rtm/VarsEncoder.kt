package com.yandex.browser.rtm

/**
 * Percent-encoding of RTM vars values, used by the vars string builders (LimitedRTMEncodedVarsStringBuilder
 * and alicekit's ToStringBuilder). Moved, bodies unchanged, from coil.util._Lifecycles.
 */
object VarsEncoder {
    @JvmStatic
    fun encode(str: String): String {
        val sb = StringBuilder(str.length)
        // Runs of characters that need encoding are gathered and turned into UTF-8 together,
        // so a surrogate pair becomes one four-byte sequence instead of two broken ones. For
        // example, "é" becomes "%C3%A9" and "a b" becomes "a+b".
        val arrayList = ArrayList<Char>()
        var i = 0
        while (i < str.length) {
            if (shouldEncode(str[i])) {
                while (i < str.length && shouldEncode(str[i])) {
                    arrayList.add(str[i])
                    if (Character.isHighSurrogate(str[i])) {
                        val i2 = i + 1
                        if (i2 < str.length && Character.isLowSurrogate(str[i2])) {
                            arrayList.add(str[i2])
                            i = i2
                        }
                    }
                    i++
                }
                val bArr = String(arrayList.toCharArray()).toByteArray(Charsets.UTF_8)
                for (b in bArr) {
                    val hexForDigit = getHexForDigit(b.toInt() shr 4 and 15)
                    val hexForDigit2 = getHexForDigit(b.toInt() and 15)
                    sb.append('%')
                    sb.append(hexForDigit)
                    sb.append(hexForDigit2)
                }
                arrayList.clear()
            } else {
                var charAt = str[i]
                if (charAt == ' ') {
                    charAt = '+'
                }
                sb.append(charAt)
                i++
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun getHexForDigit(i: Int): Char {
        // Maps 0-9 to '0'-'9' and 10-15 to 'a'-'f', then shifts letters to upper case (11 ->
        // 'b' (98) -> 'B'). This keeps the escapes written by encode in upper-case hex.
        val i2 = if (i < 10) i + 48 else (i + 97) - 10
        return if (Character.isLetter(i2.toChar())) {
            (i2 - 32).toChar()
        } else i2.toChar()
    }

    @JvmStatic
    fun shouldEncode(c: Char): Boolean {
        // Keeps only a-z, A-Z, 0-9, space, '_' and '.' unencoded. '{', '[' and ':' are the
        // characters just after 'z', 'Z' and '9'. Every other character, including '-', '~'
        // and '*', is percent-encoded.
        return ('a' > c || c >= '{') && ('A' > c || c >= '[') && ('0' > c || c >= ':') && c != ' ' && c != '_' && c != '.'
    }
}
