package com.yandex.iot.media.control.music.requests

import com.yandex.div.zoom.`ZoomState$EnumUnboxingLocalUtility`
import com.yandex.iot.media.control.music.MusicUrlHolder
import com.yandex.iot.network.BackendRequestFactory
import com.yandex.iot.qr.domain.QrReducer
import com.yandex.passport.common.network.PostRequestBuilder
import io.ktor.http.setMusicHeaders
import okhttp3.Request

/**
 * Builds the like request: a POST adding the track to the user's likes or dislikes list, the list
 * named by the request's direction.
 */
internal class LikeRequestFactory(
    private val requestCreator: QrReducer,
    private val musicUrlHolder: MusicUrlHolder,
) : BackendRequestFactory<LikeRequest.Params> {

    override fun createRequest(params: LikeRequest.Params): Request {
        val builder = PostRequestBuilder(musicUrlHolder.musicApiUrl)
        // LIKES gives "likes", DISLIKES "dislikes", as the unlike path names the likes list.
        val list = `ZoomState$EnumUnboxingLocalUtility`.directionName(params.direction).lowercase()
        builder.path("/users/" + params.userId + "/" + list + "/tracks/add")
        builder.setMusicHeaders(params.headers)
        builder.query("track-id", params.trackId)
        return builder.build()
    }
}
