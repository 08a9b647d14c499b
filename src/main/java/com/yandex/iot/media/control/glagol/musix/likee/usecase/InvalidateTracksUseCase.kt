package com.yandex.iot.media.control.glagol.musix.likee.usecase

import com.galraro.cookies.domain.UseCase
import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorageEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * Reloads one list of the like storage from the user's music library, asking for the changes
 * since the revision the list holds; the subclass gives the list's direction. On an answer the
 * list becomes usable and takes the answer's tracks and revision, and true is returned. A failed
 * request, or one with nothing new, leaves the list as it is and returns false. With no signed-in
 * account the user id sent is the string "null", as in the reaction use cases.
 */
internal abstract class InvalidateTracksUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    private val getLikedTracks: GetLikedTracksUseCase,
    private val likeStorageEntry: LikeStorageEntry,
    private val authFlow: StateFlow<AuthorizationAccount?>,
) : UseCase<Unit, Boolean>(dispatchers.default) {

    protected abstract val direction: Int

    override suspend fun run(param: Unit): Boolean {
        val params = GetLikedTracksUseCase.Params(
            authFlow.value?.uid?.value.toString(),
            direction,
            likeStorageEntry.shared
        )
        val result = getLikedTracks.execute(params) ?: return false
        likeStorageEntry.refreshing = true
        likeStorageEntry.shared = result.revision
        likeStorageEntry.scaffold = result.tracks.toSet()
        return true
    }
}
