/*
 * Declares a suspending payload lookup per account and polling type, which may return null.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.models.Uid

interface TrackPayloadProvider {
    @Throws(TooManyTracksException::class)
    suspend fun provide(uid: Uid, type: PollingType): TrackPayload?
}
