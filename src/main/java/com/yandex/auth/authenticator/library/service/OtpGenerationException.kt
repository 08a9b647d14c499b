/*
 * Describes OTP generation failures as exceptions whose message is a fixed code for the failure
 * kind, with a suffix when accounts exist. The companion helpers wrap such an exception in a
 * failed Result of any type, so callers can return them directly.
 */
package com.yandex.auth.authenticator.library.service

class OtpGenerationException(kind: Kind) : Exception(kind.toString()) {

    companion object {
        fun <R> noBiometryResult(hasAccounts: Boolean) =
            Result.failure<R>(OtpGenerationException(Kind.NoBiometry(hasAccounts)))
        fun <R> noPinForAccountResult(hasAccounts: Boolean) =
            Result.failure<R>(OtpGenerationException(Kind.NoPinForAccount(hasAccounts)))
        fun <R> badArgumentResult(hasAccounts: Boolean) =
            Result.failure<R>(OtpGenerationException(Kind.BadArgument(hasAccounts)))
        fun <R> accountNotFoundResult(hasAccounts: Boolean) =
            Result.failure<R>(OtpGenerationException(Kind.AccountNotFound(hasAccounts)))
        fun <R> badConfigurationResult(hasAccounts: Boolean) =
            Result.failure<R>(OtpGenerationException(Kind.BadConfiguration(hasAccounts)))
    }

    sealed class Kind(private val value: String, private val hasAccounts: Boolean) {
        override fun toString(): String {
            return when {
                // Example: NoPinForAccount(true) prints no_pin_for_account_has_accounts, and
                // NoPinForAccount(false) prints no_pin_for_account.
                hasAccounts -> "${value}_has_accounts"
                else -> value
            }
        }

        class NoBiometry(hasAccounts: Boolean) : Kind("no_biometry", hasAccounts)
        class NoPinForAccount(hasAccounts: Boolean) : Kind("no_pin_for_account", hasAccounts)
        class BadArgument(hasAccounts: Boolean) : Kind("bad_argument", hasAccounts)
        class AccountNotFound(hasAccounts: Boolean) : Kind("account_not_found", hasAccounts)
        class BadConfiguration(hasAccounts: Boolean) : Kind("bad_configuration", hasAccounts)
    }
}
