/*
 * Parses a manually typed Yandex secret. A 42-character input is treated as version 2: it is
 * normalised and base32-decoded into a bit string. The bit string is CRC-checked against its
 * trailing signature and then split from the end into PIN length, uid and 128-bit secret, and the
 * secret is re-encoded as base32. An input that Secret.Yandex.versionForSecret reports as V3 is
 * only normalised and wrapped. Any failed step returns null, and isSupported applies the same two
 * checks that parse uses to dispatch.
 */
package com.yandex.auth.authenticator.common

import com.ionspin.kotlin.bignum.integer.BigInteger
import com.yandex.auth.authenticator.encoding.Base32
import com.yandex.auth.authenticator.encoding.decodeBase32ToArray
import com.yandex.auth.authenticator.encoding.encodeBase32ToByteArray
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.SecretVersion
import com.yandex.auth.authenticator.models.Uid

internal object YandexSecretManualEntryParser {

    private const val YANDEX_SECRET_MANUAL_ENTRY_LENGTH = 42
    private const val CRC_POLY_LENGTH = 13
    private const val CRC_POLYNOMIAL = "1100011110011"

    private const val UID_BITS_LENGTH = 64
    private const val SECRET_BITS_LENGTH = 128
    private const val PIN_BITS_LENGTH = 4
    private const val SIGNATURE_BITS_LENGTH = 12

    /**
     * Uses the same conditions as parse, so a true result means parse picks one of the two paths,
     * though parsing can still fail.
     */
    fun isSupported(value: String): Boolean =
        value.length == YANDEX_SECRET_MANUAL_ENTRY_LENGTH ||
                Secret.Yandex.versionForSecret(value) == SecretVersion.V3

    /**
     * Length is checked first, so a 42-character input takes the V2 path even if it would also be
     * recognised as V3.
     */
    fun parse(value: String): Result? {
        return if (value.length == YANDEX_SECRET_MANUAL_ENTRY_LENGTH) {
            parseV2(value)
        } else if (Secret.Yandex.versionForSecret(value) == SecretVersion.V3){
            parseV3(value)
        } else {
            null
        }
    }

    /*
    CRC check as binary long division: the leading CRC_POLY_LENGTH bits are
    xored with CRC_POLYNOMIAL, leading zeros of the result are dropped and the
    remaining payload bits are appended. This repeats while at least
    CRC_POLY_LENGTH bits are left; the remainder must equal the signature.
    */

    private fun checkCrc(payload: String, signature: String): Boolean {
        var crcDataString = payload
        while (crcDataString.length >= CRC_POLY_LENGTH) {
            var crcDataStringSlice = crcDataString.take(CRC_POLY_LENGTH)
            crcDataStringSlice = crcDataStringSlice
                .zip(CRC_POLYNOMIAL)
                .joinToString("") { (byte, crcByte) ->
                    (byte.digitToInt() xor crcByte.digitToInt()).toString()
                }
                .let { getDropLeadingZeros(it) }
            crcDataString =
                crcDataStringSlice + crcDataString.drop(CRC_POLY_LENGTH)
        }
        return crcDataString == signature
    }

    private fun getDropLeadingZeros(value: String) = value.trimStart('0')

    /**
     * Bytes are treated as unsigned and padded to 8 bits, e.g. -1 becomes "11111111" and 5 becomes
     * "00000101".
     */
    internal fun getBinaryString(value: Byte) =
        value.toUByte().toString(2).padStart(8, '0')

    private fun parseV2(value: String): Result.Secret2? {
        // Strict normalisation; if it rejects the input, V2 parsing returns null.
        val transformedString = SecretValidator.transformToValid(
            value = value,
            strict = true
        ) ?: return null

        return transformedString.toCharArray().decodeBase32ToArray(
            Base32.Default
        )?.joinToString("") { byte -> getBinaryString(byte) }?.let { binaryString ->
            val signature = getDropLeadingZeros(
                binaryString.takeLast(
                    SIGNATURE_BITS_LENGTH
                )
            )
            // The fields are read from the end of the bit string: 12 signature bits, then 4 PIN
            // bits, 64 uid bits and 128 secret bits.
            val payload = binaryString.dropLast(SIGNATURE_BITS_LENGTH)
            if (!checkCrc(payload, signature)) return null

            // The 4-bit field stores the length minus one, so lengths range from 1 to 16; for
            // example "0011" gives 4.
            val pinSize =
                payload.takeLast(PIN_BITS_LENGTH).toInt(radix = 2) + 1
            val prevPayload = payload.dropLast(PIN_BITS_LENGTH)
            val uid = Uid(
                prevPayload.takeLast(UID_BITS_LENGTH).toLong(radix = 2).toString()
            )
            val secret = prevPayload.dropLast(UID_BITS_LENGTH)
                .takeLast(SECRET_BITS_LENGTH)
                .let {
                    // Converting to hex drops leading zero bits, so padding back to 32 hex digits
                    // keeps the result at 16 bytes; a secret starting with eight zero bits would
                    // otherwise give 30 digits.
                    BigInteger.parseString(it, 2).toString(16)
                        .padStart(SECRET_BITS_LENGTH / 4, '0')
                }
                .let { hex ->
                    // Every pair of hex digits becomes one byte
                    ByteArray(hex.length / 2) { index ->
                        val high = hex[index * 2].toString().toInt(16) shl 4
                        // Example: "a7" gives high 0xa0 and low 0x07, which combine into the byte
                        // 0xa7.
                        val low = hex[index * 2 + 1].toString().toInt(16)
                        (high or low).toByte()
                    }
                }
                .encodeBase32ToByteArray(Base32.Default)
                .joinToString("") { it.toInt().toChar().toString() }
                .trimEnd('=')
                .let {
                    // Encoded bytes are turned into characters and any trailing '=' padding is
                    // removed before the value is wrapped.
                    Secret.Yandex(it)
                }
            Result.Secret2(secret, pinSize, uid)
        }
    }

    private fun parseV3(value: String): Result.Secret3? {
        // For V3 the normalised input is itself the secret; no bit layout or CRC is checked.
        return SecretValidator.transformToValid(
            value = value,
            strict = true
        )?.let { secret ->
            Result.Secret3(Secret.Yandex(secret))
        }
    }

    /**
     * Secret2 carries the PIN length and uid decoded from the V2 bits, while Secret3 holds only
     * the secret.
     */
    sealed interface Result {
        data class Secret2(
            val secret: Secret.Yandex,
            val pinLength: Int,
            val uid: Uid
        ) : Result
        data class Secret3(val secret: Secret.Yandex) : Result
    }
}
