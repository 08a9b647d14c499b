package com.yandex.iot.media.control.music.requests

import com.yandex.iot.media.control.music.MusicUrlHolder
import com.yandex.iot.network.BackendRequestFactory
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.passport.common.network.PostRequestBuilder
import io.ktor.http.setMusicHeaders
import okhttp3.Request

/**
 * Builds the unlike request: a POST removing the track from the user's likes.
 */
internal class UnlikeRequestFactory(
    private val requestCreator: QrReducer,
    private val musicUrlHolder: MusicUrlHolder,
) : BackendRequestFactory<`UnlikeRequest$Params`> {

    override fun createRequest(params: `UnlikeRequest$Params`): Request {
        val builder = PostRequestBuilder(musicUrlHolder.musicApiUrl)
        // For userId 42 and trackId 7 the path is "/users/42/likes/tracks/7/remove".
        builder.path("/users/" + params.userId + "/likes/tracks/" + params.trackId + "/remove")
        builder.setMusicHeaders(params.headers)
        return builder.build()
    }
}
