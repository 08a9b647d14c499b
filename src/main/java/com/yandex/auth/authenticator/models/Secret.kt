/*
 * Models an OTP secret as an Rfc or a Yandex variant, each carrying its text, key hash algorithm
 * and OTP algorithm. Key bytes come from Base32-decoding the text. A Yandex secret takes a version
 * from its text's length and prefix. That version picks the hash algorithm and decides whether the
 * key bytes need a pin.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.encoding.Base32
import com.yandex.auth.authenticator.encoding.decodeBase32ToArray
import com.yandex.auth.authenticator.otp.SecretKeyAlgorithm
import com.yandex.auth.authenticator.otp.byteArrayWithPin

sealed class Secret private constructor(
    open val value: String,
    open val algorithm: SecretKeyAlgorithm,
    open val otpAlgorithm: OtpAlgorithm,
) {
    /**
     * Decoded again on each read; null when the text is not valid Base32, which makes isValid
     * false.
     */
    internal open val byteArray: ByteArray? get() = value.toCharArray().decodeBase32ToArray(Base32.Default)

    // Secret is valid if we can decode it as Base32 string
    internal val isValid: Boolean get() = byteArray != null

    data class Rfc(
        override val value: String,
        override val algorithm: SecretKeyAlgorithm,
        override val otpAlgorithm: OtpAlgorithm,
    ) : Secret(value, algorithm, otpAlgorithm) {
        /**
         * Defaults the key algorithm to SHA1.
         */
        constructor(value: String, otpAlgorithm: OtpAlgorithm) : this(value, SecretKeyAlgorithm.SHA1, otpAlgorithm)
    }

    data class Yandex(
        override val value: String,
        val pin: Pin?,
        override val algorithm: SecretKeyAlgorithm,
        override val otpAlgorithm: OtpAlgorithm = OtpAlgorithm.Totp(),
    ) : Secret(value, algorithm, otpAlgorithm) {

        constructor(value: String, pin: Pin) : this(value, pin, algorithmFromSecret(value))

        /**
         * With no pin, V1 and V2 secrets have a null byteArray and so are not valid.
         */
        constructor(value: String) : this(value, null, algorithmFromSecret(value))

        // ByteArray from original secret value without pin
        internal val originalByteArray: ByteArray? = super.byteArray

        // ByteArray with inner apply pin if needed
        override val byteArray: ByteArray? = when (version) {
            // V1 and V2 keys exist only when a pin is set, built by byteArrayWithPin; V3 uses the
            // decoded text as is.
            SecretVersion.V1,
            SecretVersion.V2,
                -> pin?.let { byteArrayWithPin(it) }
            SecretVersion.V3 -> originalByteArray
        }

        internal val version: SecretVersion get() = versionForSecret(value)

        /**
         * An invalid pin returns this unchanged; otherwise the copy keeps value and algorithm but
         * takes the default Totp otpAlgorithm.
         */
        fun withPin(pin: Pin): Yandex = if (pin.isValid()) {
            Yandex(value, pin, algorithm)
        } else {
            this
        }

        companion object {
            private const val VERSION_3_PREFIX = "OTP"

            // Version 3 uses SHA1 algorithm
            // Version 1 and 2 uses SHA256 algorithm
            private fun algorithmFromSecret(value: String): SecretKeyAlgorithm = if (isSecretValueOfV3(value)) {
                SecretKeyAlgorithm.SHA1
            } else {
                SecretKeyAlgorithm.SHA256
            }

            private fun isSecretValueOfV3(value: String): Boolean {
                return value.length == 29 && value.startsWith(VERSION_3_PREFIX)
            }

            /**
             * Length 20 gives V1 and length 26 gives V2. A 29-character value starting with OTP
             * gives V3, while 25, 27, or 29 characters without the prefix fall through to V2.
             */
            fun versionForSecret(value: String): SecretVersion {
                return when {
                    value.length <= 24 -> SecretVersion.V1
                    value.length == 26 -> SecretVersion.V2
                    isSecretValueOfV3(value) -> SecretVersion.V3
                    else -> SecretVersion.V2
                }
            }
        }
    }

    override fun toString(): String = value
}
