package com.yandex.iot.media.control.music.requests

import com.yandex.iot.media.control.music.MusicUrlHolder
import com.yandex.iot.network.BackendRequestFactory
import com.yandex.iot.qr.domain.QrReducer
import okhttp3.Request

/**
 * Would build the tracks info request (the tracks with the given ids). No file holds this
 * request's path or query, so it throws; the request turns that into a failed result, which
 * GetTrackInfoUseCase logs and reads as no track info.
 */
internal class TracksInfoRequestFactory(
    private val requestCreator: QrReducer,
    private val musicUrlHolder: MusicUrlHolder,
) : BackendRequestFactory<`TracksInfoRequest$Params`> {

    override fun createRequest(params: `TracksInfoRequest$Params`): Request =
        throw IllegalStateException("tracks info request: path in no file")
}
