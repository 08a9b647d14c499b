package com.yandex.passport.common.account

import com.yandex.passport.common.exception.InvalidTokenException

/** An account's master token; null when the account has none or it was revoked. */
data class MasterToken(val value: String?) {

    /** True when the account holds no token (none given, or revoked). */
    val isDropped: Boolean
        get() = value == null

    /** The token's value; an account without one can't act, so that is an invalid token. */
    @Throws(InvalidTokenException::class)
    fun getNonNullValueOrThrow(): String = value ?: throw InvalidTokenException()
}
