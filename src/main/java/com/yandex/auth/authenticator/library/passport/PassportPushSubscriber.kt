/*
 * Single-method interface that subscribes a list of uids, returns a nullable Boolean and may throw
 * PassportException.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportException

fun interface PassportPushSubscriber {
    @Throws(PassportException::class)
    suspend operator fun invoke(uids: List<PassportUid>): Boolean?
}
