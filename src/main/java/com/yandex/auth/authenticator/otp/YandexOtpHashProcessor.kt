/*
 * Turns a hash into a Base26 code. The low four bits of the last byte give an offset, eight bytes
 * are read from there, and the value is reduced modulo 26^length.
 */
package com.yandex.auth.authenticator.otp

import com.yandex.auth.authenticator.encoding.Base26
import com.yandex.auth.authenticator.models.OtpLength
import kotlin.experimental.and

object YandexOtpHashProcessor : HashProcessor {
    private fun power(base: Long, value: Int): Long {
        // For example, base 26 and value 8 give 208827064576.
        if (value == 0) return 1
        var result = 1L
        for (i in 1..value) {
            result *= base
        }
        return result
    }

    // Reads 8 bytes starting at start as a big-endian long
    private fun hashToLong(bytes: ByteArray, start: Int): Long {
        var result = 0L
        var shift = 0
        for (i in start + 7 downTo start) {
            result += (bytes[i].toLong() and 0xFF) shl shift
            shift += 8
        }
        return result
    }

    override fun invoke(value: ByteArray, otpLength: OtpLength): OneTimePassword {
        // The offset is between 0 and 15, so value needs at least 23 bytes.
        val offset = (value.last() and 0xF).toInt()

        // Clearing the sign bit keeps the remainder non-negative.
        val longHash = hashToLong(value, offset) and Long.MAX_VALUE

        val otp = longHash % power(26, otpLength.value)

        val code = Base26.encode(otp, otpLength.value).reversed()
        return OneTimePassword(code)
    }
}
