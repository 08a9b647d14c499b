/*
 * Implements ITrackPayloadPoller with empty bodies, so every call, including start, stop and
 * markAsFinished, does nothing and keeps no state.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid

object DummyTrackPayloadPoller : ITrackPayloadPoller {
    override fun start() {}
    override fun stop() {}
    override fun startForAccount(uid: Uid) {}
    override fun stopForAccount() {}
    override fun markAsFinished(trackId: TrackId) {}
}
