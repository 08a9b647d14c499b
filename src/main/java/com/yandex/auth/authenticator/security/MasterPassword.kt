/*
 * Wraps a password string whose length is checked only by from, because the constructor is
 * private. Equality and hashing use the wrapped string.
 */
package com.yandex.auth.authenticator.security

class MasterPassword private constructor(internal val value: String) {
    companion object {
        const val MIN_LENGTH = 4
        const val MAX_LENGTH = 16

        fun from(value: String): MasterPassword? {
            val size = value.length
            // Accepts lengths from 4 to 16 inclusive. A length of 16 passes because 16 >= 17 is
            // false, while 17 or 3 returns null.
            return if (size < MIN_LENGTH || size >= MAX_LENGTH + 1) {
                null
            } else {
                MasterPassword(value)
            }
        }
    }

    val length: Int get() = value.length

    override fun equals(other: Any?): Boolean {
        return if (other !is MasterPassword) {
            false
        } else other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
