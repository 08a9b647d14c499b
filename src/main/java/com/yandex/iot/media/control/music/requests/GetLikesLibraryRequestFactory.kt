package com.yandex.iot.media.control.music.requests

import com.yandex.iot.media.control.music.MusicUrlHolder
import com.yandex.iot.network.BackendRequestFactory
import com.yandex.iot.qr.domain.QrReducer
import okhttp3.Request

/**
 * Would build the likes library request (the user's likes or dislikes list from a revision). No
 * file holds this request's path or query, so it throws; the request turns that into a failed
 * result, which GetLikedTracksUseCase logs and reads as no library.
 */
internal class GetLikesLibraryRequestFactory(
    private val requestCreator: QrReducer,
    private val musicUrlHolder: MusicUrlHolder,
) : BackendRequestFactory<`GetLikesLibraryRequest$Params`> {

    override fun createRequest(params: `GetLikesLibraryRequest$Params`): Request =
        throw IllegalStateException("likes library request: path in no file")
}
