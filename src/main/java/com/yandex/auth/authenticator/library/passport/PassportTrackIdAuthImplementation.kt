/*
 * Declares two suspending logins that act on a uid and a track id: one with a picture flow key and
 * a value, one by QR code.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.PassportChallengeRequiredException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportHostProcessedException
import kotlin.coroutines.cancellation.CancellationException

interface PassportTrackIdAuthImplementation {
    @Throws(
        PassportHostProcessedException::class,
        PassportException::class,
        PassportChallengeRequiredException::class,
        CancellationException::class,
    )
    suspend fun loginWithPictureFlow(
        uid: PassportUid,
        trackId: String,
        pictureFlowKey: AuthPictureFlowKey,
        value: String,
    )

    @Throws(
        PassportHostProcessedException::class,
        PassportException::class,
        CancellationException::class,
    )
    suspend fun loginWithQr(
        uid: PassportUid,
        trackId: String,
    )
}
