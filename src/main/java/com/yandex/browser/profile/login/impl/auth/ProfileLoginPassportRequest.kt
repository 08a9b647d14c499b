/*
 * Describes the operations sent to the account layer as a closed set of immutable variants, so a
 * when over them can be exhaustive. Every variant carries a caller-supplied source string and
 * reports a fixed type tag, and all but sign-in and reset name their target account by uid.
 */
package com.yandex.browser.profile.login.impl.auth

import com.yandex.auth.browser.api.account.AccountUid

sealed interface ProfileLoginPassportRequest {
    val source: String
    val type: ProfileLoginPassportRequestType

    /**
     * Only sign-in carries extra options, and its nullable fields may be left null.
     */
    data class Auth(
        override val source: String,
        val onlyAccountUid: AccountUid?,
        val origin: String?,
        val registrationOnly: Boolean,
        val phone: String?
    ) : ProfileLoginPassportRequest {
        /**
         * The type is a body getter, not a constructor property, so it stays out of equals,
         * hashCode, toString and copy, which compare and copy only the constructor fields.
         */
        override val type: ProfileLoginPassportRequestType
            get() = ProfileLoginPassportRequestType.AUTH
    }

    data class Logout(
        override val source: String,
        val accountUid: AccountUid
    ) : ProfileLoginPassportRequest {
        override val type: ProfileLoginPassportRequestType
            get() = ProfileLoginPassportRequestType.LOGOUT
    }

    data class DeleteAccount(
        override val source: String,
        val accountUid: AccountUid
    ) : ProfileLoginPassportRequest {
        override val type: ProfileLoginPassportRequestType
            get() = ProfileLoginPassportRequestType.DELETE_ACCOUNT
    }

    data class SetCurrentAccount(
        override val source: String,
        val accountUid: AccountUid
    ) : ProfileLoginPassportRequest {
        override val type: ProfileLoginPassportRequestType
            get() = ProfileLoginPassportRequestType.SET_CURRENT_ACCOUNT
    }

    data class ResetCurrentAccount(
        override val source: String
    ) : ProfileLoginPassportRequest {
        override val type: ProfileLoginPassportRequestType
            get() = ProfileLoginPassportRequestType.RESET_CURRENT_ACCOUNT
    }
}
