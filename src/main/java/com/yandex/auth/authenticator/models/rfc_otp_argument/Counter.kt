/*
 * Wraps a non-negative Long as an OTP counter argument. Negative input is clamped to zero, and
 * equality and hash compare only that value.
 */
package com.yandex.auth.authenticator.models.rfc_otp_argument

class Counter(value: Long) : RfcOtpValue {

    val value = value.coerceAtLeast(0L) // Counter >= 0

    companion object {
        val ZERO: Counter
            get() = Counter(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Counter) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * At Long.MAX_VALUE the sum wraps to a negative number, which the constructor then clamps to
     * zero.
     */
    fun next(): Counter = Counter(value + 1)

    /** The counter as 8 big-endian bytes, the HMAC message of RFC 4226. */
    fun byteArray(): ByteArray = java.nio.ByteBuffer.allocate(Long.SIZE_BYTES).putLong(value).array()
}
