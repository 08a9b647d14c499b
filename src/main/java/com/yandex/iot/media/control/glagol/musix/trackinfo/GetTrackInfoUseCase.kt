/*
 * Fetches track metadata for a playing entity and turns it into a TrackInfo with a cover and a
 * colour. The UseCase base class runs the work on the default dispatcher. The input's id goes into
 * a tracks-info request sent with the music headers. Only the first returned track is used, and
 * any failure or missing result yields null.
 */
package com.yandex.iot.media.control.glagol.musix.trackinfo

import android.graphics.Color
import com.galraro.cookies.domain.UseCase
import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.divpro.di.ViewModule
import com.yandex.iot.media.control.core.MediaCoverItem
import com.yandex.iot.media.control.glagol.GlagolPlayingEntity
import com.yandex.iot.media.control.music.MusicRequestFactory
import com.yandex.iot.media.control.music.data.MusicTrackInfo
import com.yandex.iot.media.control.music.requests.LikeRequest
import com.yandex.iot.media.control.music.requests.TracksInfoRequestFactory

class GetTrackInfoUseCase(
    coroutineDispatchers: IotSdkCoroutineDispatchers,
    private val musicRequestFactory: MusicRequestFactory
) : UseCase<GlagolPlayingEntity, TrackInfo?>(coroutineDispatchers.default) {

    /**
     * Only the entity's id is used. Other fields of the input do not affect the result.
     */
    override suspend fun run(input: GlagolPlayingEntity): TrackInfo? = getTrackInfo(input.id)

    private suspend fun getTrackInfo(id: String): TrackInfo? {
        val request = LikeRequest(
            musicRequestFactory.coroutineDispatchers,
            musicRequestFactory.okHttpRequestUseCase,
            ViewModule(28),
            TracksInfoRequestFactory(musicRequestFactory.requestCreator, musicRequestFactory.musicUrlHolder)
        )
        val headers = musicRequestFactory.getMusicHeaders()
        // A failed request is logged at warning level and then becomes null. A null or empty list
        // also returns null before any TrackInfo is built.
        val musicTrackInfo = (request.execute(headers, listOf(id))
            .onFailure {
                if (KLog.delegate.isEnabled()) {
                    // 5 is the warning level
                    KLog.print(5, null, "Failed to get TrackInfo", it)
                }
            }
            .getOrNull() as List<MusicTrackInfo>?)?.firstOrNull()
            ?: return null
        return TrackInfo(
            musicTrackInfo.coverUri?.let {
                MediaCoverItem.UrlCover(it.takeIf { it.startsWith("http") } ?: "https://${it}")
            },
            musicTrackInfo.derivedColors?.average?.let { Color.parseColor(it) }
        )
    }
}
