/*
 * Fetches a polling track payload for an account from the passport provider and maps its errors
 * onto the polling layer's own exception. The account id is converted with the configured
 * environment, and the polling type is passed as its tag.
 */
package com.yandex.auth.authenticator.library.polling

import com.yandex.auth.authenticator.library.passport.PassportTrackPayloadProvider
import com.yandex.auth.authenticator.library.ui.utils.passportUid
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.polling.PollingType
import com.yandex.auth.authenticator.polling.TooManyTracksException
import com.yandex.auth.authenticator.polling.TrackPayload
import com.yandex.auth.authenticator.polling.TrackPayloadProvider
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import com.yandex.passport.api.exception.PassportTooManyTracksException

internal class TrackPayloadProviderAdapter(
    private val passportTrackPayloadProvider: PassportTrackPayloadProvider,
    private val environment: KPassportEnvironment,
) : TrackPayloadProvider {

    /**
     * Returns null when the passport provider has no payload for this account.
     */
    override suspend fun provide(uid: Uid, type: PollingType): TrackPayload? {
        return try {
            passportTrackPayloadProvider
                .trackPayloadForAccountWithUid(uid.passportUid(environment), type.tag)
                ?.xTrackPayload
        } catch (e: Throwable) {
            // Only a too-many-tracks error wrapped inside the unknown runtime exception is
            // translated, carrying the uid; any other failure is rethrown unchanged.
            if (e is PassportRuntimeUnknownException && e.cause is PassportTooManyTracksException) {
                throw TooManyTracksException(uid)
            }
            throw e
        }
    }

}
