package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.models.OtpLength

/*
 * Dynamic truncation of an HMAC value into an HOTP value:
 * the low 4 bits of the last hash byte give an offset,
 * the 4 bytes starting at that offset are read with the leftmost byte most significant,
 * the sign bit is cleared and the result is taken modulo 10^digits.
 */
object RfcOtpHashProcessor : HashProcessor {

    /**
     * Indexed by digit count, so otpLength.value must be 0 to 9.
     */
    private val DIGITS_POWER =
        intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

    private fun hashToInt(bytes: ByteArray, offset: Int): Int {
        var number = 0
        var shift = 0
        // Big-endian read: byte offset+3 gets shift 0 and byte offset gets shift 24. Offset is at
        // most 15, so the hash needs at least 19 bytes.
        for (i in offset + 3 downTo offset) {
            number += (bytes[i].toInt() and 0xFF) shl shift
            shift += 8
        }
        return number
    }

    private fun Int.paddedString(length: Int) = toString().padStart(length, '0')

    override operator fun invoke(value: ByteArray, otpLength: OtpLength): OneTimePassword {
        // last 4 bits
        val offset = value.last().toInt() and 0xf
        // offset bits
        val bits = hashToInt(value, offset)
        // bitmask, leading zero -> positive number
        val code = bits and 0x7fffffff
        // With code 1357924680 and 6 digits, the result is 924680.
        val otp = code % DIGITS_POWER[otpLength.value]

        // Leading zeros are kept; for example, 42 at length 6 becomes 000042.
        return OneTimePassword(otp.paddedString(otpLength.value))
    }

}
