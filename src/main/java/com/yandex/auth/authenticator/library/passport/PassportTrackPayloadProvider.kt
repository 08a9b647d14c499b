/*
 * Declares a suspending lookup that gives the track payload for an account uid and process tag, or
 * null, and may throw PassportException.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportException

import java.util.concurrent.CancellationException

interface PassportTrackPayloadProvider {

    @Throws(PassportException::class, CancellationException::class)
    suspend fun trackPayloadForAccountWithUid(
        uid: PassportUid,
        processTag: String,
    ): PassportTrackPayload?
}
