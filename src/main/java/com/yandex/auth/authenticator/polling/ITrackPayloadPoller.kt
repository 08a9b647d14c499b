/*
 * Declares polling control: global start and stop, per-account start and stop, and marking a track
 * finished.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid

interface ITrackPayloadPoller {
    fun start()
    fun stop()
    fun startForAccount(uid: Uid)
    fun stopForAccount()
    fun markAsFinished(trackId: TrackId)
}
