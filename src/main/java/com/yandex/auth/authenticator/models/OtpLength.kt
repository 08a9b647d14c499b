/*
 * Models a one-time password's digit count as a sealed type: two fixed lengths (8 and 6) and a
 * custom one, all compared and hashed by value alone.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

@Serializable
sealed class OtpLength {
    abstract val value: Int

    override fun equals(other: Any?): Boolean {
        // Custom(8) therefore equals Yandex, since only value is compared.
        return this === other || other is OtpLength && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    @Serializable
    object Yandex : OtpLength() {
        override val value: Int = 8
    }

    @Serializable
    object Default : OtpLength() {
        override val value: Int = 6
    }

    @Serializable
    data class Custom(
        override val value: Int
    ) : OtpLength()
}
