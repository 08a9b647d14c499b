/*
 * Defines two account kinds and parses a name into one, or null.
 */
package com.yandex.auth.authenticator.models

enum class AccountType {
    RFC,
    YANDEX;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "yandex" yields null.
         */
        fun from(string: String): AccountType? = try {
            AccountType.valueOf(string)
        } catch (ignore: Throwable) {
            null
        }
    }
}
