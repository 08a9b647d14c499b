/*
 * Sends a reaction for one track, whose id arrives as params, and records a success in the shared
 * LikeStorageEntry. Subclasses fix the direction value sent with the request, and the user id is
 * read from authFlow's current value at call time. A failure is logged and gives false. A success
 * stores the returned revision, adds the id to the stored set and gives true.
 */
package com.yandex.iot.media.control.glagol.musix.likee.usecase

import com.galraro.cookies.domain.UseCase
import com.galraro.logging.KLog
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.media.control.music.requests.LikeRequestFactory
import com.yandex.images.EmptyImageCache
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorageEntry
import com.yandex.iot.media.control.music.MusicRequestFactory
import com.yandex.iot.media.control.music.data.MusicRevision
import com.yandex.iot.media.control.music.requests.LikeRequest
import kotlinx.coroutines.flow.StateFlow

internal abstract class ReactTrackUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val likeStorageEntry: LikeStorageEntry,
    private val authFlow: StateFlow<AuthorizationAccount?>,
    private val musicRequestFactory: MusicRequestFactory
) : UseCase<String, Boolean>(
    dispatchers.default
) {

    /**
     * Passed unchanged to LikeRequest.execute, between the user id and the track id.
     */
    protected abstract val direction: Int

    override suspend fun run(params: String): Boolean =
        musicRequestFactory.run {
            LikeRequest(
                coroutineDispatchers,
                okHttpRequestUseCase,
                EmptyImageCache(28),
                LikeRequestFactory(requestCreator, musicUrlHolder)
            ).execute(
                getMusicHeaders(),
                authFlow.value?.uid?.value.toString(),
                direction,
                params
            )
                .onFailure { KLog.w(it) { "Error reacting a track" } }
                .getOrNull()?.let { response ->
                    likeStorageEntry.apply {
                        // Casts the response to MusicRevision, which throws if it is another type.
                        // The revision is stored before the set is updated.
                        shared = (response as MusicRevision).revision
                        // Copies the set into a new mutable set and assigns it back instead of
                        // changing it in place, and an id that is already there leaves the set as
                        // it was.
                        scaffold = scaffold.toMutableSet().apply { add(params) }
                    }
                    // Returned value indicates a success
                    true
                }
                ?: false
        }
}
