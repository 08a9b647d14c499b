/*
 * Fetches a user's liked track ids on the default dispatcher. Inside the music request factory's
 * scope, it builds a like-library request and runs it with the music headers and the caller's
 * parameters. A failed request is logged as a warning. A successful one is reduced to the
 * library's track ids and revision.
 */
package com.yandex.iot.media.control.glagol.musix.likee.usecase

import com.galraro.cookies.domain.UseCase
import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.divpro.di.NetworkModule
import com.yandex.iot.media.control.music.MusicRequestFactory
import com.yandex.iot.media.control.music.data.MusicUserLibrary
import com.yandex.iot.media.control.music.requests.GetLikesLibraryRequestFactory
import com.yandex.iot.media.control.music.requests.LikeRequest

internal class GetLikedTracksUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val musicRequestFactory: MusicRequestFactory
) : UseCase<GetLikedTracksUseCase.Params, GetLikedTracksUseCase.Result?>(
    dispatchers.default
) {

    /**
     * userId, direction and revision are passed to execute unchanged; revision may be null.
     */
    data class Params(val userId: String, val direction: Int, val revision: Int?)
    data class Result(val tracks: ArrayList<String>, val revision: Int)

    /**
     * Returns null when the request fails or the returned library is null; failures are logged,
     * not rethrown.
     */
    override suspend fun run(params: Params): Result? =
        musicRequestFactory.run {
            /**
             * A fresh request and NetworkModule are built on every call.
             */
            LikeRequest(
                coroutineDispatchers,
                okHttpRequestUseCase,
                NetworkModule(),
                GetLikesLibraryRequestFactory(requestCreator, musicUrlHolder)
            ).execute(
                getMusicHeaders(),
                params.userId,
                params.direction,
                params.revision
            )
                .onFailure { KLog.w(it) { "Failed to get TrackInfo" } }
                .getOrNull()?.let { userLibrary ->
                    (userLibrary as MusicUserLibrary).library?.let { library ->
                        Result(
                            tracks = arrayListOf<String>().apply {
                                // Keeps only each track's id, in library order.
                                addAll(library.tracks.map { it.id })
                            },
                            revision = library.revision
                        )
                    }
                }
        }
}
