/*
 * Lists the Passport environments the library can target and maps each one to the matching
 * KPassportEnvironment of the Passport API.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.passport.api.KPassportEnvironment

enum class PassportEnvironment {
    PRODUCTION,
    RC,
    TESTING;

    internal val kPassportEnvironment: KPassportEnvironment
        get() = when (this) {
            PRODUCTION -> KPassportEnvironment.PRODUCTION
            RC -> KPassportEnvironment.RC
            TESTING -> KPassportEnvironment.TESTING
        }

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "testing" or any unknown string
         * gives null.
         */
        fun from(name: String): PassportEnvironment? {
            return when (name) {
                "PRODUCTION" -> PRODUCTION
                "RC" -> RC
                "TESTING" -> TESTING
                else -> null
            }
        }
    }
}
