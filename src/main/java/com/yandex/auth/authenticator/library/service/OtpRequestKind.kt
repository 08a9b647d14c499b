/*
 * Lists the request kinds the processor accepts. from matches names case-insensitively, so "LOGIN"
 * gives LOGIN, and returns null for any other text.
 */
package com.yandex.auth.authenticator.library.service

enum class OtpRequestKind {
    ENABLING,
    LOGIN,
    OPEN;

    companion object {
        fun from(value: String): OtpRequestKind? {
            return when (value.lowercase()) {
                "enabling" -> ENABLING
                "login" -> LOGIN
                "open" -> OPEN
                else -> null
            }
        }
    }
}
