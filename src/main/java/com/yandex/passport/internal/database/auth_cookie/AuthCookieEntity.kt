/*
 * One cookie row: owner uid, cookie strings and domain, either as stored or as decrypted.
 */
package com.yandex.passport.internal.database.auth_cookie

import com.yandex.passport.common.core.Uid

public data class AuthCookieEntity(
    @JvmField val uid: Uid,
    @JvmField val cookies: List<String>,
    @JvmField val domain: String
) {
    public companion object
}
